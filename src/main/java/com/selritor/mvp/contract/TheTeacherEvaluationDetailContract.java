/*
 * Loads one detail record: the View supplies the id and Presenter.getDetail takes nothing.
 * Api.getDetail passes that id with a DataListener, and outcomes return through showResult or
 * showError.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseView;
import com.selritor.mvp.base.DataListener;

public interface TheTeacherEvaluationDetailContract {
    interface View extends BaseView<Presenter> {
        String getId();

        void showError(int functionCode, String info);

        void showResult(int functionCode, Object data);
    }

    interface Presenter {
        void getDetail();
    }

    interface Api {
        void getDetail(String id, DataListener DataListener);
    }
}
