package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * Labor technology courses: paged list filtered by project, parameters, values and image model,
 * plus the type, grade and project lists for the filters.
 */
public class LaborTechnologyContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * The four getters are the list filters, and all of them are text.
         */
        String getProject();

        String getParameters();

        String getValues();

        String getImgModel();

        /**
         * Each filter list has its own callback, apart from the paged course list.
         */
        void showType(int code, Object data);

        void showGrade(int code, Object data);

        void showProjectList(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        /**
         * getType, getGrade and getProject answer on showType, showGrade and showProjectList.
         */
        void getType();

        void getGrade();

        void getProject();
    }
}
