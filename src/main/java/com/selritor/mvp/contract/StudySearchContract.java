/*
 * List screen with search filters: the View supplies keyword, grade, belong type, image model and
 * getpreffic strings. Three no-argument Presenter loads report project, type and grade data
 * through the matching show callbacks.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public class StudySearchContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        String getImgModel();

        void showpProject(int functionCode, Object data);

        void showType(int functionCode, Object data);

        void showGrades(int functionCode, Object data);

        String getpreffic();

        String getkeyWord();

        String getgrade();

        String getbelongType();

    }

    public interface Presenter extends BaseListContract.Presenter {
        void projectList();

        void typeList();

        void gradesList();
    }
}
