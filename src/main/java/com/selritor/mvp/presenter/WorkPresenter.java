/*
 * Sends course homework, materials, comments, praise, collection, danmaku and playback-progress
 * requests to WorkApi, with itself as the listener for each. Each reply goes back to the view
 * together with its request URL, so the view must tell requests apart by URL. RefreshData repeats
 * either the homework list or the materials list for a course. It uses refreshUrl and courseId, so
 * both must be set through the setters before it is called.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.WorkContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.WorkApi;
import com.selritor.mvp.net.impl.WorkApiImpl;
import com.selritor.utils.MyCommonUtils;

public class WorkPresenter implements WorkContract.Presenter, DataListenerTag {
    private WorkContract.View mView;
    private WorkApi mApi;
    /**
     * Course used by RefreshData; set by the caller through setCourseId.
     */
    private String courseId;
    /**
     * Chooses which list RefreshData reloads; only Url.getHomeWorkList and Url.getMaterialsBagList
     * lead to a request.
     */
    private String refreshUrl;

    public WorkPresenter(WorkContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mApi = new WorkApiImpl();
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    /**
     * Paging sends no request here.
     */
    @Override
    public void LoadMoreData(int pageIndex) {

    }

    @Override
    public void RefreshData() {
        // If either value is empty by MyCommonUtils.isEmptyString, or refreshUrl matches neither
        // list URL, the refresh does nothing.
        if (!MyCommonUtils.isEmptyString(refreshUrl) && !MyCommonUtils.isEmptyString(courseId)) {
            if (refreshUrl.equals(Url.getHomeWorkList)) {
                getWorkList(courseId);
            } else if (refreshUrl.equals(Url.getMaterialsBagList)) {
                getMaterialsBagList(courseId);
            }
        }
    }

    @Override
    public void onSuccess(String url, int code, Object minObj) {
        // The URL is passed through unchanged so the view can tell which request this result
        // belongs to.
        mView.showResultUrl(url, code, minObj);
    }

    @Override
    public void onError(String url, int errorCode, String msg) {
        // Failures carry their URL too, so the view can handle each request's error separately.
        mView.showErrorUrl(url, errorCode, msg);
    }

    @Override
    public void getWorkList(String courseId) {
        mApi.getWorkList(this, courseId);
    }

    @Override
    public void getWorkDetail(String id) {
        mApi.getWorkDetail(this, id);
    }

    @Override
    public void getStudentList(String homeWorkId, String classId, String keyWord) {
        mApi.getStudentList(this, homeWorkId, classId, keyWord);
    }

    @Override
    public void getCommentList(String course_homework_id, String page, String row) {
        mApi.getCommentList(this, course_homework_id, page, row);
    }

    @Override
    public void sendComment(String course_homework_id, String str, String parent_user_id, String str1, String fromType) {
        mApi.sendComment(this, course_homework_id, str, parent_user_id, str1, fromType);
    }

    @Override
    public void praise(String id) {
        mApi.praise(this, id);
    }

    @Override
    public void getCourseDetail(String course_id) {
        mApi.getCourseDetail(this, course_id);
    }

    @Override
    public void getMaterialsBagList(String course_id) {
        mApi.getMaterialsBagList(this, course_id);
    }

    @Override
    public void getCollection(String id) {
        mApi.getCollection(this, id);
    }

    @Override
    public void getDanmakuData(String videoId, String videoResourceId) {
        mApi.getDanmakuData(this, videoId, videoResourceId);
    }

    @Override
    public void saveStudentHomework(String homeWorkId, String homeWorkResultIds) {
        mApi.saveStudentHomeWork(this, homeWorkId, homeWorkResultIds);
    }
    @Override
    public void getPlayerLength(String courseId,String videoId,int progress) {
        // The course, the video and the int progress are passed to the API unchanged.
        mApi.getPlayerLength(this, courseId, videoId, progress);
    }
}
