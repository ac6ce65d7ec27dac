/*
 * Issues the teacher-side HTTP calls through MyHttpUtil and hands each outcome to a
 * DataListenerTag. Each method sets one Url constant, adds its parameters or a Gson-built JSON
 * body, and sends the request with an anonymous AfterCallback. On success the callback turns
 * normalModel.getData() into a bean or list with MyJsonUtils and forwards it with the response
 * code. On error it forwards the SpecialModel code and message. Both callbacks pass the same Url
 * constant as the tag, so one listener serving several of these calls can tell the replies apart.
 */
package com.selritor.mvp.net.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.SaveHomeworkBean;
import com.selritor.mvp.model.SendCommentDataBean;
import com.selritor.mvp.model.TeacherCourseDetailBean;
import com.selritor.mvp.model.VideoDanmakuModel;
import com.selritor.mvp.model.WorkDetailBean;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.mvp.model.WorkListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.TeacherApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.List;

/**
 * Keeps no fields of its own; each method builds its request starting from
 * MyHttpUtil.getInstance().
 */
public class TeacherApiImpl implements TeacherApi {
    @Override
    public void getWorkList(final DataListenerTag listener, String courseWareId) {
        // The courseware id is sent as the field coursewareId through addWhenValueNoNull, the same
        // helper the other GET methods here use for their fields.
        MyHttpUtil.getInstance()
                .url(Url.getTeacherWorkList)
                .addWhenValueNoNull("coursewareId", courseWareId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // JsonA parses the data payload as a JSON array into a List of
                        // WorkListBean, while the other success paths here use JsonO for a single
                        // object.
                        List<WorkListBean> list = MyJsonUtils.JsonA(normalModel.getData(), WorkListBean.class);
                        listener.onSuccess(Url.getTeacherWorkList, normalModel.getCode(), list);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        // Error replies pass the SpecialModel code and message straight through,
                        // tagged with the same URL as the request.
                        listener.onError(Url.getTeacherWorkList, specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }

    @Override
    public void getWorkDetail(final DataListenerTag listener, String homeWorkId) {
        MyHttpUtil.getInstance()
                .url(Url.getTeacherWorkDetail)
                .addWhenValueNoNull("homeworkId",homeWorkId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        WorkDetailBean obj = MyJsonUtils.JsonO(normalModel.getData(), WorkDetailBean.class);
                        listener.onSuccess(Url.getTeacherWorkDetail,normalModel.getCode(),obj);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.getTeacherWorkDetail, specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }

    //发表作业
    @Override
    public void submitHomeWork(final DataListenerTag listener, String homeWorkId, String myHomeWork) {
        // Packs the homework id and text into SaveHomeworkBean and serialises it with Gson, so the
        // request carries a JSON body instead of separate form fields.
        SaveHomeworkBean bean=new SaveHomeworkBean();
        bean.setHomeworkId(homeWorkId);
        bean.setContent(myHomeWork);
        String json=new Gson().toJson(bean);
        MyHttpUtil.getInstance().url(Url.setTeacherSaveWorkDetail).postJson(json, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                // Forwards the whole NormalModel rather than a parsed bean, since the save
                // response is not turned into a model here.
                listener.onSuccess(Url.setTeacherSaveWorkDetail,normalModel.getCode(),normalModel);
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError(Url.setTeacherSaveWorkDetail, specialModel.getCode(), specialModel.getMessage());
            }
        });


    }

    //作业详情下的学生列表
    @Override
    public void getStudentList(final DataListenerTag listener, String courseWorkId, String pageNum, String pageSize) {
        // Paging values go through as strings under pageNumber and pageSize, and the courseWorkId
        // argument is sent as homeworkId.
        MyHttpUtil.getInstance()
                .url(Url.getStudentSubmitWorkList)
                .addWhenValueNoNull("homeworkId",courseWorkId)
                .addWhenValueNoNull("pageNumber",pageNum)
                .addWhenValueNoNull("pageSize",pageSize)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // The student list reply is one object, parsed as
                        // WorkDetailStudentListBean rather than as a list.
                        WorkDetailStudentListBean obj = MyJsonUtils.JsonO(normalModel.getData(), WorkDetailStudentListBean.class);
                        listener.onSuccess(Url.getStudentSubmitWorkList,normalModel.getCode(),obj);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.getStudentSubmitWorkList, specialModel.getCode(), specialModel.getMessage());
                    }
                });

    }

    //评论列表
    @Override
    public void getCommentList(final DataListenerTag listener, String courseWareId, String pageNum, String pageSize) {
        MyHttpUtil.getInstance()
                .url(Url.getTeacherCommentList)
                .addWhenValueNoNull("coursewareId",courseWareId)
                .addWhenValueNoNull("pageNumber",pageNum)
                .addWhenValueNoNull("pageSize",pageSize)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // Comments come back as one CourseCommentsBean object, with paging chosen
                        // by the pageNumber and pageSize fields above.
                        CourseCommentsBean bean = MyJsonUtils.JsonO(normalModel.getData(), CourseCommentsBean.class);
                        listener.onSuccess(Url.getTeacherCommentList,normalModel.getCode(),bean);
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        listener.onError(Url.getTeacherCommentList, specialModel.getCode(), specialModel.getMessage());
                    }
                });
    }

    //发表评论
    @Override
    public void sendComment(final DataListenerTag listener, String content, String courseWorkId, String parentId, String type, String replyId) {
        // All five comment arguments are copied into SendCommentDataBean and sent as one Gson JSON
        // body; courseWorkId is stored as coursewareId.
        SendCommentDataBean myBean=new SendCommentDataBean();
        myBean.setContent(content);
        myBean.setCoursewareId(courseWorkId);
        myBean.setParentId(parentId);
        myBean.setType(type);
        myBean.setReplyId(replyId);
        Gson g=new Gson();
        String jsonBody=g.toJson(myBean);
        MyHttpUtil.getInstance().url(Url.setTeacherSaveComment).postJson(jsonBody, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                // Logs the server message under the tag http, then reports success with null data,
                // so listeners for setTeacherSaveComment receive only the code.
                Log.d("http",normalModel.getMessage());
                listener.onSuccess(Url.setTeacherSaveComment,normalModel.getCode(),null);
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError(Url.setTeacherSaveComment, specialModel.getCode(), specialModel.getMessage());
            }
        });
    }

    @Override
    public void praise(final DataListenerTag listener, String entityId) {
        // Unlike the GET methods, this posts form fields with add, sending entityId and a fixed
        // type of "2", and hands the server message to the listener as its data.
        MyHttpUtil.getInstance()
                .url(Url.glStatisticss)
                .add("entityId",entityId)
                .add("type","2")
                .doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                listener.onSuccess(Url.glStatisticss,normalModel.getCode(),normalModel.getMessage());
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError(Url.glStatisticss,specialModel.getCode(),specialModel.getMessage());
            }
        });
    }

    @Override
    public void getCourseDetail(final DataListenerTag listener, String courseWorkId) {
        // The courseware id goes out under the field name id.
        MyHttpUtil.getInstance()
                .url(Url.getTeacherCourseDetail)
                .addWhenValueNoNull("id",courseWorkId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                TeacherCourseDetailBean obj = MyJsonUtils.JsonO(normalModel.getData(), TeacherCourseDetailBean.class);
                listener.onSuccess(Url.getTeacherCourseDetail,normalModel.getCode(),obj);
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                listener.onError(Url.getTeacherCourseDetail, specialModel.getCode(), specialModel.getMessage());
            }
        });
    }

    @Override
    public void getDanmakuData(final DataListenerTag listener, String UserId, String coursewareId) {
        // UserId is sent as topicId and coursewareId as videoId, through doGet rather than
        // doGetNew; the data payload becomes a VideoDanmakuModel.
        MyHttpUtil.getInstance().url(Url.videosBarrageslistUrl)
                .add("topicId", UserId)
                .add("videoId", coursewareId )
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel body) {
                        VideoDanmakuModel obj = MyJsonUtils.JsonO(body.getData(), VideoDanmakuModel.class);
                        listener.onSuccess(Url.videosBarrageslistUrl,body.getCode(),obj);
                    }
                    @Override
                    public void onErrorHint(SpecialModel data) {
                        listener.onError(Url.videosBarrageslistUrl,data.getCode(),data.getMessage());
                    }
                });
    }

}
