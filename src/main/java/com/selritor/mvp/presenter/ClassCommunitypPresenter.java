/*
 * Binds a class community view to ClassCommunityImpl. The constructor registers the presenter with
 * the view, and page requests go to getLists with the presenter as their DataListener. Results and
 * errors return to the view unchanged.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.ClassCommunityContract;
import com.selritor.mvp.net.api.ClassCommunityApi;
import com.selritor.mvp.net.impl.ClassCommunityImpl;

public class ClassCommunitypPresenter implements ClassCommunityContract.Presenter,DataListener {
    private ClassCommunityContract.View mView;
    private ClassCommunityApi mApi;
  public ClassCommunitypPresenter(ClassCommunityContract.View mView){

      this.mView=mView;
      this.mView.setPresenter(this);
      this.mApi=new ClassCommunityImpl();
  }
    @Override
    public void onSuccess(int code, Object data) {
 mView.showResult(code,data);

    }

    @Override
    public void onError(int code, String message) {
        mView.showError(code,message);
    }

    @Override
    public void RefreshData() {
        // Refresh is load-more fixed at page 1, so both paths send the same kind of request.
        LoadMoreData(1);
    }

    @Override
    public void LoadMoreData(int page) {
     mApi.getLists(this,page);
    }
}
