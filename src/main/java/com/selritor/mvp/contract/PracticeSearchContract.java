/*
 * Declares a paged search screen: the View supplies a keyword and a url, and Api.LoadData takes
 * both with a page number and a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

public interface PracticeSearchContract {
    interface View extends BaseListContract.View {
        String getKeyWold();

        String getUrl();
    }

    interface Presenter extends BaseListContract.Presenter {
    }

    interface Api {
        void LoadData(int page, DataListener listener, String keyWold, String url);
    }
}
