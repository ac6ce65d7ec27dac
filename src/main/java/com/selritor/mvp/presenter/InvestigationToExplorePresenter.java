/*
 * Runs the topic-research list screen. A page request uses its own DataListenerTag, which splits a
 * PostingsModel reply into the topic list and the header data. Praise and grade-list requests use
 * the presenter itself, whose onSuccess routes by the request url. The subject filter goes through
 * a separate classification API created per call.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.InvestigationToExploreContract;
import com.selritor.mvp.model.PostingsModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.InvestigationToExploreApi;
import com.selritor.mvp.net.impl.ClassificationImpl;
import com.selritor.mvp.net.impl.InvestigationToExploreImpl;

/**
 * 课题研究
 **/
public class InvestigationToExplorePresenter implements InvestigationToExploreContract.Presenter, DataListenerTag {

    private InvestigationToExploreContract.View mView;
    private InvestigationToExploreApi mApi;

    public InvestigationToExplorePresenter(InvestigationToExploreContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mApi = new InvestigationToExploreImpl();
    }

    @Override
    public void RefreshData() {
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {

        // Only a PostingsModel reply reaches the view; any other data object ends with no view
        // call. For a match, showResult gets the topic views first, then showHeaderData gets the
        // whole model.
        mApi.getLists(page, mView.getParams(), new DataListenerTag() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                if (data instanceof PostingsModel) {
                    PostingsModel model = (PostingsModel) data;
                    mView.showResult(code, model.getBbsTopicViews());
                    mView.showHeaderData(code, model);
                }
            }

            @Override
            public void onError(String url, int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    @Override
    public void praise() {
        mApi.getPraise(this, mView.getPostId(), mView.getType());
    }

    @Override
    public void gradesList() {
        mApi.getGradesList(this);
    }

    @Override
    public void getSubjects() {
        // A fresh ClassificationImpl is built on each call rather than kept in a field.
        ClassificationImpl api = new ClassificationImpl();

        api.getClassification(mView.getClassificationParams(), new DataListener() {
            @Override
            public void onSuccess(int code, Object data) {
                mView.showSubjects(code, data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    @Override
    public void onSuccess(String url, int code, Object data) {
        // The url must not be null, since equals is called on it. A reply tagged with
        // Url.gradeListUrl goes to showGrades, and anything else, such as the praise reply, goes
        // to showResult.
        if (url.equals(Url.gradeListUrl)) {
            mView.showGrades(code, data);
        } else {
            mView.showResult(code, data);
        }

    }

    @Override
    public void onError(String url, int code, String message) {
        mView.showError(code, message);
    }

}
