/*
 * Has the same shape as CourseContract, but for history: the View gives a project id, and
 * CourseHistoryApi loads one page by number and category id through a DataListener.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged history of question collections of one project (category).
 */
public class CourseHistoryContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getProjectId();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface CourseHistoryApi {
        /**
         * Replies only through listener, so the caller must handle onSuccess and onError.
         */
        void getLists(DataListener listener, int pageNumber, String cateId);
    }
}
