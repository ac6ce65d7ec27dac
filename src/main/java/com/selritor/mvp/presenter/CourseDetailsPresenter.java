/*
 * Coordinates a course detail screen with CourseDetailsImpl, reading ids and counts from the view
 * for each request: detail data, danmaku, watch-length logging, favourite and add-to-cart. One
 * presenter instance is the DataListenerTag for all of them, so replies are routed by comparing
 * the tag with Url constants. Anything unmatched, including the detail data from getData, falls
 * through to showResult or showError.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.CourseDetailsContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.CourseDetailsImpl;

public class CourseDetailsPresenter implements CourseDetailsContract.Presenter,DataListenerTag {

    private CourseDetailsContract.View mView;
    private CourseDetailsImpl mApi;

    public CourseDetailsPresenter(CourseDetailsContract.View mView){
        this.mView=mView;
        this.mView.setPresenter(this);
        this.mApi = new CourseDetailsImpl();
    }
    @Override
    public void onSuccess(String tag, int code, Object data) {
        // The Url constants sit on the left of equals, so a null tag fails every test and lands in
        // showResult.
        if (Url.videosBarrageslistUrl.equals(tag)) {
            mView.showDanmaku(code, data);
        } else if (Url.videoLogsadd.equals(tag)) {
            mView.showPlayerLength(code,data);
        } else if (Url.addRecordsAll.equals(tag)) {
            mView.showCollection(code,data);
        } else if (Url.cartItemsadd.equals(tag)) {
            mView.showAddCartItems(code, data);
        }else {
            mView.showResult(code, data);
        }

    }

    @Override
    public void onError(String tag, int code, String message) {
        // Only favourite and cart failures have their own handlers; danmaku and length errors
        // reach the general showError.
        if (Url.addRecordsAll.equals(tag)) {
            mView.showErrorCollection(code, message);
        } else if (Url.cartItemsadd.equals(tag)) {
            mView.showErrorAddCartItems(code, message);
        }else {
            mView.showError(code, message);
        }
    }


    @Override
    public void start() {
        // start only fetches the detail; the danmaku, length, favourite and cart requests run only
        // when their own methods are called.
        getData();
    }

    @Override
    public void getData() {
        mApi.getLists(this, mView.getkey());
    }

    @Override
    public void getDanmaku() {
        mApi.getDanmakuData(this, mView.topicId(), mView.videoId());
    }

    @Override
    public void getLength() {
        // Topic id, video id and watched length are read from the view at call time, so they must
        // be current when this runs.
        mApi.getPlayerLength(this, mView.topicId(), mView.videoId(), mView.length());
    }

    @Override
    public void getCollection() {
        // The favourite request sends the topic id as its only id.
        mApi.getCollection(this,mView.topicId());
    }

    @Override
    public void getAddCartItems() {
        // Quantity and topic id are read from the view, and the reply is routed by
        // Url.cartItemsadd to showAddCartItems.
        mApi.getAddCartItems(this, mView.qty(), mView.topicId());
    }



}
