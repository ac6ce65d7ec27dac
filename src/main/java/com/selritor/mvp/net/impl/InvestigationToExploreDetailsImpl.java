/*
 * Backs a topic detail screen. It loads a page of posts under a topic and the topic itself, posts
 * a comment, and praises an entity. Reads are GETs that parse the data field into a model; writes
 * are POSTs that return only the server message. All four report through a plain DataListener, so
 * unlike the DataListenerTag calls the callbacks carry no tag naming the request, and a listener
 * reused across them cannot tell the replies apart from the arguments alone. Errors always forward
 * code and message.
 */
package com.selritor.mvp.net.impl;

import com.selritor.entity.BbsPostsViewsBeanAll;
import com.selritor.entity.CommentParams;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.BbsDetailsModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.InvestigationToExploreDetailsApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

public class InvestigationToExploreDetailsImpl implements InvestigationToExploreDetailsApi{
    @Override
    public void getList(DataListener listener,int pageNumber, String topicId) {   //评论列表
        MyHttpUtil
                .getInstance()
                .url(Url.bbsPostssList)
                .add("topicId",topicId)
                .add("pageNumber",""+pageNumber)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        BbsPostsViewsBeanAll model = MyJsonUtils.JsonO(normalModel.getData(), BbsPostsViewsBeanAll.class);
                        // The whole BbsPostsViewsBeanAll is delivered, not a sublist, so the
                        // listener sees everything the parse produced.
                        listener.onSuccess(normalModel.getCode(),model);
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }

    @Override
    public void getDetails(DataListener listener, String key) {
        //bbsTopics
        MyHttpUtil
                .getInstance()
                .url(Url.bbsTopics)
                .add("key",key)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // Only the bbsTopicView of the parsed BbsDetailsModel is handed on.
                        BbsDetailsModel model = MyJsonUtils.JsonO(normalModel.getData(), BbsDetailsModel.class);
                        listener.onSuccess(normalModel.getCode(),model.getBbsTopicView());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }

    @Override
    public void comment(DataListener listener, CommentParams params) {
        //bbsPostss
        MyHttpUtil
                .getInstance()
                .url(Url.bbsPostss)
                .add("content",params.getContent())
                .addWhenValueNoNull("topicId",params.getTopicId())
                .addWhenValueNoNull("type",params.getType())
                .addWhenValueNoNull("teachingLength",params.getTeachingLength())
                .addWhenValueNoNull("curriculumDifficulty",params.getCurriculumDifficulty())
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        listener.onSuccess(normalModel.getCode(),normalModel.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }

    @Override
    public void praise(DataListener listener, String entityId) {
        //glStatisticss

        MyHttpUtil
                .getInstance()
                .url(Url.glStatisticss)
                .add("entityId",entityId)
                .add("type","2")
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // As with comment, success yields the message text rather than a model.
                        listener.onSuccess(normalModel.getCode(),normalModel.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel normalModel) {
                        listener.onError(normalModel.getCode(),normalModel.getMessage());
                    }
                });
    }
}
