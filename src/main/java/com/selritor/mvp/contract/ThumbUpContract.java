/*
 * Paged list contract keyed by topic: the View gives bbsTopicId, and ModelApi.LoadData takes it
 * with the page number and a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

public interface ThumbUpContract extends BaseListContract {
    interface View extends BaseListContract.View {
        String getBbsTopicId();
    }

    interface Presenter extends BaseListContract.Presenter {
    }

    interface ModelApi {
        void LoadData(int page, String bbsTopicId, DataListener DataListener);
    }
}
