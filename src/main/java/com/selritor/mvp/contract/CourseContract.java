/*
 * Declares a paged question-collection screen: the View supplies a project id, and CourseApi
 * fetches one page by page number and category id, answering through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged question collections of one project (category).
 */
public class CourseContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getProjectId();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface CourseApi {
        /**
         * The result or failure arrives later through listener, since nothing is returned.
         */
        void getLists(DataListener listener, int pageNumber, String cateId);
    }
}
