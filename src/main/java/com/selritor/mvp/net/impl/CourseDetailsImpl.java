/*
 * Sends the server requests behind a course detail page. These fetch the linked topic details and
 * the danmaku data, post the watched length, post a record with type 2, and add the topic to the
 * cart. Every request reports through a DataListenerTag. On both success and error it passes the
 * endpoint constant of that request as the tag, so a listener that serves several of these calls
 * can tell the replies apart. GETs parse the data field into a model, while POSTs pass back only
 * the server message. The methods share no state and need no call order.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.model.VideoDanmakuModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.CourseDetailsApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class CourseDetailsImpl implements CourseDetailsApi {


    @Override
    public void getLists(DataListenerTag listenerTag, String id) { //视频关联详情
        // Queries the topic endpoint by key. The result is parsed into CourseDetailsModel and
        // delivered whole, not as a sublist.
        MyHttpUtil
                .getInstance()
                .url(Url.bbsTopicsgetUrl)
                .add("key",id)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        CourseDetailsModel courseDetailsModel = MyJsonUtils.JsonO(model.getData(), CourseDetailsModel.class);
                        // bbsTopicsgetUrl is the tag in both callbacks, so a listener compares
                        // against it to route this reply.
                        listenerTag.onSuccess(Url.bbsTopicsgetUrl,model.getCode(),courseDetailsModel);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.bbsTopicsgetUrl,model.getCode(),model.getMessage());
                    }
                });

    }

    @Override
    public void getDanmakuData(DataListenerTag listenerTag, String topicId,String videoId) {
        // Both ids are sent as given. The parsed VideoDanmakuModel is delivered under the
        // videosBarrageslistUrl tag.
        MyHttpUtil
                .getInstance()
                .url(Url.videosBarrageslistUrl)
                .add("topicId",topicId)
                .add("videoId",videoId)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        VideoDanmakuModel danmakuModel = MyJsonUtils.JsonO(model.getData(), VideoDanmakuModel.class);
                        listenerTag.onSuccess(Url.videosBarrageslistUrl,model.getCode(),danmakuModel);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.videosBarrageslistUrl,model.getCode(),model.getMessage());
                    }
                });

    }

    @Override
    public void getPlayerLength(DataListenerTag listenerTag, String topicID, String videoId, int length) {
        //videoLogsadd
        if(length == 0){
            return;
        }

        MyHttpUtil
                .getInstance()
                .url(Url.videoLogsadd)
                .add("length",length+"")
                .add("topicId",topicID)
                .add("videoId",videoId)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The success payload is the server message string, not a parsed model.
                        // The same holds for the other POST methods in this class.
                        listenerTag.onSuccess(Url.videoLogsadd,model.getCode(),model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.videoLogsadd,model.getCode(),model.getMessage());
                    }
                });

    }

    @Override
    public void getCollection(DataListenerTag listenerTag, String id) {
        //addRecordsAll
        //收藏
        MyHttpUtil
                .getInstance()
                .url(Url.addRecordsAll)
                .add("id",id)
                .add("type","2")
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        listenerTag.onSuccess(Url.addRecordsAll,model.getCode(),model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.addRecordsAll,model.getCode(),model.getMessage());
                    }
                });
    }

    @Override
    public void getAddCartItems(DataListenerTag listenerTag, String qty, String topicId) {
        //cartItemsadd
        MyHttpUtil
                .getInstance()
                .url(Url.cartItemsadd)
                .add("topicId",topicId)
                .add("qty",qty)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        listenerTag.onSuccess(Url.cartItemsadd,model.getCode(),model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.cartItemsadd,model.getCode(),model.getMessage());

                    }

                });

    }

}
