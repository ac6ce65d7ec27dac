/*
 * Sends the view's profile edits, address update and image upload to the API, with itself as a
 * listener that receives the request URL with each reply. Successful replies are routed by that
 * URL to showUpdate or showUpImgResult. Every error goes to showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.UpdatePersonalInfoContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.UpdatePersonalInfoApi;
import com.selritor.mvp.net.impl.UpdatePersonalInfoImpl;

/**
 * 功能：即时修改信息的 Presenter
 */

public class UpdatePersonalInfoPresenter implements UpdatePersonalInfoContract.Presenter, DataListenerTag {
    private UpdatePersonalInfoContract.View mView;
    private UpdatePersonalInfoApi mApi;

    public UpdatePersonalInfoPresenter(UpdatePersonalInfoContract.View updateView) {
        mView = updateView;
        // The presenter registers itself with the view, so the view can call it as soon as it is
        // constructed.
        mView.setPresenter(this);
        mApi = new UpdatePersonalInfoImpl();
    }

    @Override
    public void Update() {
        mApi.getDatas(this, mView.getTextType(), mView.getText(), mView.prRid(), mView.ciRid(), mView.arRid());
    }

    @Override
    public void UpdateAdrress() {
        mApi.getDatasAdrress(this, mView.getRegisterModel());
    }

    @Override
    public void upLoadImages() {
        mApi.upLoadImages(this, mView.getPhotoBase64(), mView.getSuffix());
    }

    @Override
    public void onSuccess(String url, int code, Object minObj) {
        /**此处之所以要对比,是因为  一个Persenrter可能会请求多个地址并且要更新多个界面,所以干脆就区分一下**/
        if (url.equals(Url.partysUpdateUrl)) {
            mView.showUpdate(code, minObj);
        } else if (url.equals(Url.upLoadImagesUrl)) {
            mView.showUpImgResult(code, minObj);
        }
    }

    @Override
    public void onError(String url, int errorCode, String msg) {
        // Errors are not routed by URL; every failure reaches the same view method.
        mView.showError(errorCode, msg);
    }
}
