/*
 * Runs the study search screen. It performs paged searches filtered by a keyword and four more
 * filters held by the view. It also makes three lookups that fill the grade, project and type
 * choices. One tag-aware listener receives all of these, and onSuccess dispatches each by its URL
 * tag.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.StudySearchContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.StudySearchApi;
import com.selritor.mvp.net.impl.StudySearchImpl;

public class StudySearchPresenter implements

        StudySearchContract.Presenter, DataListenerTag {
    private StudySearchContract.View mView;
    private StudySearchApi mApi;

    public StudySearchPresenter(StudySearchContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new StudySearchImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // All five filters are read fresh on each page request, so a filter change takes effect on
        // the next call. RefreshData restarts at page 1.
        mApi.getLists(this, pageNo, mView.getkeyWord(), mView.getbelongType(),
                mView.getgrade(), mView.getpreffic(), mView.getImgModel());
    }

    @Override
    public void gradesList() {
        mApi.getGradesList(this);
    }

    @Override
    public void projectList() {
        mApi.getProjectList(this);
    }

    @Override
    public void typeList() {
        mApi.getTypeList(this);
    }

    @Override
    public void onSuccess(String tag, int code, Object result) {
        if (tag.equals(Url.bbsTopicsindexSearchUrl)) {
            mView.showResult(code, result);
        } else if (tag.equals(Url.gradeListUrl + "grade")) {
            mView.showGrades(code, result);
        } else if (tag.equals(Url.videoslistProjectUrl)) {
            mView.showpProject(code, result);
        } else if (tag.equals(Url.videoslistTypeUrl)) {
            mView.showType(code, result);
        }
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        // Errors lose their tag here, so the view cannot tell which of the four requests failed.
        mView.showError(code, errorDate);
    }

}
