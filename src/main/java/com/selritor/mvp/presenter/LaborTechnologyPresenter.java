/*
 * Fetches a labor-technology list plus three filter lists (type, grade, project). Every request
 * passes the presenter as its DataListenerTag, so onSuccess tells the replies apart only by the
 * url tag each one carries.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.LaborTechnologyContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.LaborTechnologyApi;
import com.selritor.mvp.net.impl.LaborTechnologyImpl;

/**
 * 劳动技术
 */
public class LaborTechnologyPresenter implements LaborTechnologyContract.Presenter, DataListenerTag {

    private LaborTechnologyContract.View mView;
    private LaborTechnologyApi mApi;

    public LaborTechnologyPresenter(LaborTechnologyContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new LaborTechnologyImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {

        // Four view values (project, parameters, values, image model) are read on each call, so a
        // filter changed on the view takes effect at the next page or refresh.
        mApi.getList(this, page, mView.getProject(), mView.getParameters(), mView.getValues(), mView.getImgModel());
    }

    @Override
    public void getType() {
        mApi.getTypeList(this);
    }

    @Override
    public void getGrade() {
        mApi.getGradesList(this);
    }

    @Override
    public void getProject() {
        mApi.getProjectList(this);
    }


    @Override
    public void onSuccess(String url, int code, Object data) {

        // Grade replies match Url.gradeListUrl with "grade" appended, not the bare url. The checks
        // run in order, and any url that matches none of them, such as the list, falls through to
        // showResult.
        if (url.equals(Url.gradeListUrl + "grade")) {
            mView.showGrade(code, data);
        } else if (url.equals(Url.videoslistProjectUrl)) {
            mView.showProjectList(code, data);
        } else if (url.equals(Url.videoslistTypeUrl)) {
            mView.showType(code, data);
        } else {
            mView.showResult(code, data);
        }

    }

    @Override
    public void onError(String url, int code, String message) {

        mView.showError(code, message);
    }
}
