/*
 * Paged list contract whose View supplies a url; ModelApi.LoadData takes that url with a page
 * number and a DataListenerTag.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListenerTag;

public interface SystemMessageContract extends BaseListContract {
    interface View extends BaseListContract.View {
        String getUrl();
    }

    interface Presenter extends BaseListContract.Presenter {
    }

    interface ModelApi {
        void LoadData(DataListenerTag DataListenerTag, int page, String url);
    }
}
