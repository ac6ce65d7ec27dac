package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Paged submitted works filtered by activity type and grade, plus the grade list for the filter.
 */
public class JobSubmissionContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getActivityType();

        /**
         * The grade filter for the list, sent as text together with getActivityType.
         */
        String getgrade();

        void showGrades(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        /**
         * Fills the grade filter through showGrades.
         */
        void gradesList();
    }
}
