package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Grade list of a school; the whole list is fetched by the school id the view supplies.
 */
public class ChooseTheGradeContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * This is the only input of the grade request, and the view owns the school id.
         */
        String schoolId();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }
}
