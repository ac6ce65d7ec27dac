/*
 * Paged list contract that adds nothing to the base View and Presenter.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public class TheTeacherEvaluationContract {
    public interface View extends BaseListContract.View {
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
