/*
 * Declares loading one item by id: the View exposes getCollectId and Presenter.getData takes
 * nothing. Api.getCollectData receives an id string with a DataListenerTag, and results and errors
 * come back through showResult and showError.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.base.DataListenerTag;

/**
 * 开始作答
 */
public interface StartingToWorkContract {
    interface View extends BaseView<Presenter> {
        String getCollectId();

        void showError(int functionCode, String info);

        void showResult(int functionCode, Object data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getData();
    }

    interface Api {
        void getCollectData(DataListenerTag DataListenerTag, String masterId);
    }
}
