/*
 * Loads data for one id: the View gives getId and Presenter.data takes nothing. Api.getData
 * receives the DataListener first and the id second.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.base.DataListener;

public interface WrongTopicAnalysisContract {
    interface View extends BaseView<Presenter> {
        String getId();

        void showError(int functionCode, String info);

        void showResult(int functionCode, Object data);
    }

    interface Presenter {
        void data();
    }

    interface Api {
        void getData(DataListener DataListener, String id);
    }
}
