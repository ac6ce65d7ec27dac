/*
 * Feeds the study home screen from several independent requests: the paged topic list, the "index"
 * banner, the project list, the share URL and the message count. All of them report to this one
 * listener, and onSuccess routes each response by its URL tag to the matching view method. The
 * requests can therefore be issued in any order.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.StudyContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.StudyApi;
import com.selritor.mvp.net.impl.StudyImpl;

public class StudyPresenter implements StudyContract.Presenter,
        DataListenerTag {
    private StudyContract.View mView;
    private StudyApi mApi;

    public StudyPresenter(StudyContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new StudyImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int pageNo) {
        // The page number is sent as a string, so page 3 becomes "3".
        mApi.getList(this, pageNo + "");
    }

    @Override
    public void onSuccess(String tag, int code, Object result) {
        if (tag.equals(Url.bbsTopicsindexUrl)) {
            mView.showResult(code, result);
        } else if (tag.equals(Url.bannerslistsUrl)) {
            mView.showBanner(code, result);
        } else if (tag.equals(Url.getshareUrl)) {
            mView.showShareUrl(code, result);
        } else if (tag.equals(Url.partysgetUrl)) {
            mView.showMessageNum(code, result);
        } else {
            // Any tag not matched above is treated as the project-list response.
            mView.showProjectList(code, result);
        }
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        // Every request shares this error path, so the view cannot tell which request failed.
        mView.showError(code, errorDate);
    }

    @Override
    public void banner() {
        mApi.getBanner("index", this);
    }

    @Override
    public void getProject() {
        mApi.getProjectList(this);
    }

    @Override
    public void shareUrl() {
        mApi.getShareUrl(this);
    }

    @Override
    public void getMessageNum() {
        mApi.getMessageNum(this);
    }

}
