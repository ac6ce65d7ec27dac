package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Paged coupons that apply to a payment of the given amount and type.
 */
public class PayThePreferentialContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * Spelled getAmout, and implementers must match that name. The amount is text.
         */
        String getAmout();

        String getType();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
