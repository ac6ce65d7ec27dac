/*
 * Paged list contract with deletion: the View gives the ids string, Presenter.delete takes no
 * arguments, and Api.delete receives an ids string plus a DataListenerTag.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListenerTag;

public interface ShoppingCartContract {
    interface View extends BaseListContract.View {
        String ids();

        void showDelete(int functionCode, Object data);
    }

    interface Presenter extends BaseListContract.Presenter {
        void delete();

    }

    interface Api {
        void getLists(DataListenerTag DataListenerTag, int page);

        void delete(DataListenerTag DataListenerTag, String ids);

    }
}
