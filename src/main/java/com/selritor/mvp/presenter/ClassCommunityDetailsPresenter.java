/*
 * Drives a post detail view: it fetches paged comments for the view's post id, sends comments, and
 * relays the replies back. It serves as the DataListenerTag for every call but ignores the tag, so
 * every success reaches showResult and every failure reaches showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.ClassCommunityDetailsContract;
import com.selritor.mvp.net.api.ClassCommunityDetailsApi;
import com.selritor.mvp.net.impl.ClassCommunityDetailsImpl;

public class ClassCommunityDetailsPresenter implements ClassCommunityDetailsContract.Presenter,DataListenerTag {

    private ClassCommunityDetailsContract.View mView;
   private ClassCommunityDetailsApi mApi;
    public ClassCommunityDetailsPresenter(ClassCommunityDetailsContract.View mView){
            this.mView=mView;
            this.mView.setPresenter(this);
            this.mApi= new ClassCommunityDetailsImpl();
    }
    @Override
    public void RefreshData() {
        // Refresh restarts from page 1.
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
        mApi.getLists(this, page, mView.getPostId());
    }
    @Override
    public void commentList() {
        // Posts the view's text against its post id; the reply arrives in onSuccess with no
        // routing by tag.
        mApi.comment(this, mView.getPostId(),mView.getText());
    }
    @Override
    public void praise() {
        // praise calls the same comment request, passing the view's type value where the text
        // would go.
        mApi.comment(this,mView.getPostId(),mView.getType());
    }
    @Override
    public void onSuccess(String tag, int code, Object data) {
        mView.showResult(code, data);
    }
    @Override
    public void onError(String tag, int code, String message) {
        mView.showError(code, message);
    }

}
