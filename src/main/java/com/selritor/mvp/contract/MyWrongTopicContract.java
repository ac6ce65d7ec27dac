package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;

/**
 * Paged list of the user's wrong questions of one project (category).
 */
public class MyWrongTopicContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getProjectId();
    }

    public interface Presenter extends BaseListContract.Presenter {
    }

    public interface Api {
        /**
         * The view's project id is passed as cateId, as in CourseContract.CourseApi.
         */
        void getLists(DataListener listener, int pageNumber, String cateId);
    }
}
