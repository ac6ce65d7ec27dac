/*
 * Sends the homework, comment, course, materials, danmaku, favourite, praise and watch-time
 * requests behind WorkApi, all through the shared MyHttpUtil builder. Each one sets a Url
 * constant, attaches parameters or a JSON body, and then sends the request with a callback. On
 * success, the data field is parsed with MyJsonUtils into the expected bean, or the message or
 * whole model is passed on instead; on failure, the code and message are forwarded. Every callback
 * gives the DataListenerTag the same Url constant it requested as the tag, so one listener serving
 * several of these calls can route each reply by comparing tags. The class holds no state, so the
 * calls may be made in any order.
 */
package com.selritor.mvp.net.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.selritor.entity.CourseCommentsBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.model.CourseMaterialsBean;
import com.selritor.mvp.model.SaveHomeworkBean;
import com.selritor.mvp.model.SendCommentDataBean;
import com.selritor.mvp.model.VideoDanmakuModel;
import com.selritor.mvp.model.WorkDetailBean;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.mvp.model.WorkListBean;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.WorkApi;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.List;

public class WorkApiImpl implements WorkApi {
    @Override
    public void getWorkList(final DataListenerTag listener, String coursewareId) {
        // Only the courseware id goes out as a query parameter, and the reply's data is read as a
        // JSON array.
        MyHttpUtil.getInstance().url(Url.getHomeWorkList)
                .addWhenValueNoNull("coursewareId", coursewareId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // JsonA parses the data as a list, so a reply holding three items gives
                        // the view a three-element List<WorkListBean>.
                        List<WorkListBean> entityList = MyJsonUtils.JsonA(model.getData(), WorkListBean.class);
                        // The request URL doubles as the tag, so a listener comparing it with
                        // Url.getHomeWorkList knows this list has arrived.
                        listener.onSuccess(Url.getHomeWorkList, model.getCode(), entityList);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        // Failures skip parsing and keep the server's code and message, so the
                        // view can show the message text.
                        listener.onError(Url.getHomeWorkList, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getWorkDetail(final DataListenerTag listener, String homeworkId) {
        MyHttpUtil.getInstance().url(Url.getHomeWorkDetail)
                .addWhenValueNoNull("homeworkId", homeworkId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The detail reply is a single object, so it is parsed with JsonO rather
                        // than JsonA.
                        WorkDetailBean entityList = MyJsonUtils.JsonO(model.getData(), WorkDetailBean.class);
                        listener.onSuccess(Url.getHomeWorkDetail, model.getCode(), entityList);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.getHomeWorkDetail, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getStudentList(final DataListenerTag listener, String homeworkId, String pageNumber, String pageSize) {
        // Paging values arrive as strings and are sent as given, so page 2 with size 10 puts
        // pageNumber=2 and pageSize=10 in the query alongside homeworkId.
        MyHttpUtil.getInstance().url(Url.getStudentWorkList)
                .addWhenValueNoNull("homeworkId", homeworkId)
                .addWhenValueNoNull("pageNumber", pageNumber)
                .addWhenValueNoNull("pageSize", pageSize)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The page comes back as one wrapper object rather than a bare array, so
                        // JsonO parses it.
                        WorkDetailStudentListBean entityList = MyJsonUtils.JsonO(model.getData(), WorkDetailStudentListBean.class);
                        listener.onSuccess(Url.getStudentWorkList, model.getCode(), entityList);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.getStudentWorkList, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getCommentList(final DataListenerTag listener, String coursewareId, String pageNumber, String pageSize) {
        // Comments are paged the same way as the student list, keyed by coursewareId.
        MyHttpUtil.getInstance().url(Url.getCourseCommentList)
                .addWhenValueNoNull("coursewareId", coursewareId)
                .addWhenValueNoNull("pageNumber", pageNumber)
                .addWhenValueNoNull("pageSize", pageSize)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        CourseCommentsBean bean = MyJsonUtils.JsonO(model.getData(), CourseCommentsBean.class);
                        listener.onSuccess(Url.getCourseCommentList, model.getCode(), bean);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.getCourseCommentList, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void sendComment(final DataListenerTag listener,
                            String content, String coursewareId, String parentId, String type, String replyId) {
        // The five arguments are copied into a bean that Gson turns into the JSON body; with
        // Gson's default settings, any field left null is omitted from the JSON.
        SendCommentDataBean bean = new SendCommentDataBean();
        bean.setContent(content);
        bean.setCoursewareId(coursewareId);
        bean.setParentId(parentId);
        bean.setType(type);
        bean.setReplyId(replyId);

        Gson gson = new Gson();
        MyHttpUtil.getInstance().url(Url.sendCourseComment)
                .postJson(gson.toJson(bean), new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The server message is only logged, and the listener gets null data, so
                        // callers learn of success from the tag and code alone.
                        Log.d("http", model.getMessage());
                        listener.onSuccess(Url.sendCourseComment, model.getCode(), null);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.sendCourseComment, model.getCode(), model.getMessage());
                    }
                });

    }

    @Override
    public void praise(final DataListenerTag listener, String entityId) {
        // The entity id is posted as a form field with type fixed at "2"; the reply's message
        // string is returned rather than parsed data.
        MyHttpUtil.getInstance().url(Url.glStatisticss)
                .add("entityId", entityId)
                .add("type", "2")
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        listener.onSuccess(Url.glStatisticss, model.getCode(), model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.glStatisticss, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getCourseDetail(final DataListenerTag listener, String id) {
        MyHttpUtil.getInstance().url(Url.getCourseDetail)
                .addWhenValueNoNull("id", id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                            // The course detail is parsed from the data field as one
                            // CourseDetailBean.
                            CourseDetailBean bean = MyJsonUtils.JsonO(model.getData(), CourseDetailBean.class);
                            listener.onSuccess(Url.getCourseDetail, model.getCode(), bean);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.getCourseDetail, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getMaterialsBagList(final DataListenerTag listener, String id) {
        MyHttpUtil.getInstance().url(Url.getMaterialsBagList)
                .addWhenValueNoNull("coursewareId", id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // A null data field is reported as a success with null data rather than
                        // being parsed, so the listener receives null rather than an empty list.
                        if (null != model.getData()){
                            List<CourseMaterialsBean> entityList = MyJsonUtils.JsonA(model.getData(), CourseMaterialsBean.class);
                            listener.onSuccess(Url.getMaterialsBagList, model.getCode(), entityList);
                        } else {
                            listener.onSuccess(Url.getMaterialsBagList, model.getCode(),null);
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.getMaterialsBagList, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getCollection(final DataListenerTag listener, String id) {
        // Posts the id with type "2" and hands back the message string under the Url.addRecordsAll
        // tag, so a listener comparing tags can route it.
        MyHttpUtil.getInstance().url(Url.addRecordsAll)
                .add("id", id).add("type", "2")
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        listener.onSuccess(Url.addRecordsAll, model.getCode(), model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.addRecordsAll, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void getDanmakuData(final DataListenerTag listener, String topicId, String videoId) {
        // Unlike the list queries, topicId and videoId are attached with add and sent with doGet.
        MyHttpUtil.getInstance().url(Url.videosBarrageslistUrl)
                .add("topicId", topicId).add("videoId", videoId)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The danmaku data is parsed as a single VideoDanmakuModel.
                        VideoDanmakuModel model1 = MyJsonUtils.JsonO(model.getData(), VideoDanmakuModel.class);
                        listener.onSuccess(Url.videosBarrageslistUrl, model.getCode(), model1);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.videosBarrageslistUrl, model.getCode(), model.getMessage());
                    }
                });
    }

    @Override
    public void saveStudentHomeWork(final DataListenerTag listener, String id, String content) {
        // The homework id and content are wrapped in a bean and sent as a JSON body.
        SaveHomeworkBean bean=new SaveHomeworkBean();
        bean.setHomeworkId(id);
        bean.setContent(content);
        Gson gson=new Gson();
        String json = gson.toJson(bean);
        MyHttpUtil.getInstance().url(Url.saveStudentHomework)
                .postJson(json, new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // The whole response model reaches the listener, not just its data, so
                        // callers can read both its code and its message.
                        listener.onSuccess(Url.saveStudentHomework, model.getCode(), model);
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listener.onError(Url.saveStudentHomework, model.getCode(), model.getMessage());
                    }
                });
    }



    @Override
    public void getPlayerLength(final DataListenerTag listenerTag, String topicId, String videoId, int length) {
        // A zero length returns before any request is made and neither callback runs, so a caller
        // waiting for a reply gets none; negative lengths are still sent.
        if (length==0) return;
        MyHttpUtil.getInstance().url(Url.videoLogsadd)
                .add("length", length + "")
                .add("topicId", topicId)
                .add("videoId", videoId)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        listenerTag.onSuccess(Url.videoLogsadd, model.getCode(), model.getMessage());
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        listenerTag.onError(Url.videoLogsadd, model.getCode(), model.getMessage());
                    }
                });

    }
}
