/*
 * Paged list contract whose View adds only an int getType value to the base list View.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public interface RankingListContract {
    interface View extends BaseListContract.View {
        int getType();
    }

    interface Presenter extends BaseListContract.Presenter {
    }
}
