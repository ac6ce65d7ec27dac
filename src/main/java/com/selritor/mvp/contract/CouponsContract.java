package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Paged list of the user's coupons; nothing beyond the shared list contract.
 */
public class CouponsContract implements BaseListContract {
    /**
     * Adds nothing, so coupons arrive through the base list view's callbacks.
     */
    public interface View extends BaseListContract.View {
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
