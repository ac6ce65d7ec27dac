/*
 * Declares a paged screen of the user's courses: the View gives a grade id, and Api.getLists
 * fetches one page for it, replying through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged list of the user's courses of one grade.
 */
public class MyCourseContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getGradeId();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface Api {
        /**
         * The listener comes first here, before the page number and grade id.
         */
        void getLists(DataListener listener, int pageNumber, String gradeId);
    }
}
