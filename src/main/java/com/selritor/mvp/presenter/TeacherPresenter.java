/*
 * Serves the course screens through one TeacherApi, with this presenter as the listener. That
 * covers homework listing, detail and submission, student and comment lists, commenting, praise,
 * course detail and danmaku data. Results and errors are forwarded with their URL tag, so the view
 * decides which request answered. RefreshData depends on refreshUrl and courseId, which the caller
 * must set through the setters first.
 */
package com.selritor.mvp.presenter;

import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.api.TeacherApi;
import com.selritor.mvp.net.impl.TeacherApiImpl;
import com.selritor.utils.MyCommonUtils;

public class TeacherPresenter implements TeacherContract.Presenter,
        DataListenerTag {
    private TeacherContract.View mView;
    private TeacherApi mApi;
    /**
     * 列表刷新地址
     */
    private String refreshUrl;
    /**
     * 课程ID
     */
    private String courseId;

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
     * The view gets the presenter before mApi is assigned, so setPresenter must not trigger a
     * request.
     */
    public TeacherPresenter(TeacherContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mApi = new TeacherApiImpl();
    }

    @Override
    public void RefreshData() {
        // Refresh does nothing when either value is empty as judged by
        // MyCommonUtils.isEmptyString. Only the homework-list URL then leads to a request, which
        // fetches the work list again for the stored courseId, not a caller-supplied one.
        if (MyCommonUtils.isEmptyString(refreshUrl)
                || MyCommonUtils.isEmptyString(courseId))
            return;
        if (refreshUrl.equals(Url.getHomeWorkList)) {
            getWorkList(courseId);
        } else if (refreshUrl.equals(Url.getMaterialsBagList)) {

        }
    }

    @Override
    public void LoadMoreData(int pageNo) {

    }

    @Override
    public void getWorkList(String courseId) {
        mApi.getWorkList(this, courseId);
    }

    @Override
    public void getWorkDetail(String homeWorkId) {
        mApi.getWorkDetail(this, homeWorkId);
    }

    @Override
    public void submitHomeWork(String courseHomeworkId, String answerJson) {
        mApi.submitHomeWork(this, courseHomeworkId, answerJson);
    }

    /**
     * The paging values arrive as strings and are passed to the API unchanged.
     */
    @Override
    public void getStudentList(String bbsTopicId, String pageNo, String pageSize) {
        mApi.getStudentList(this, bbsTopicId, pageNo, pageSize);
    }

    @Override
    public void getCommentList(String bbsTopicId, String pageNo,
                               String pageSize) {
        mApi.getCommentList(this, bbsTopicId, pageNo, pageSize);
    }

    @Override
    public void sendComment(String bbsCourseTopicId, String content,
                            String replyId, String adoptUserId, String replyType) {
        // replyId, adoptUserId and replyType go to the API exactly as given, and the outcome
        // returns through the tagged callbacks below.
        mApi.sendComment(this, bbsCourseTopicId, content, replyId, adoptUserId,
                replyType);

    }

    @Override
    public void praise(String comment_id) {
        mApi.praise(this, comment_id);
    }

    @Override
    public void getCourseDetail(String courseId) {
        mApi.getCourseDetail(this, courseId);
    }

    @Override
    public void getDanmakuData(String resourceId, String courseId) {
        mApi.getDanmakuData(this, resourceId, courseId);
    }

    @Override
    public void onSuccess(String tag, int code, Object result) {
        // The tag is passed on so the view can tell, for example, a praise reply from a
        // comment-list reply.
        mView.showResultUrl(tag, code, result);
    }

    @Override
    public void onError(String tag, int code, String errorDate) {
        // Errors keep their tag as well, unlike the presenters that call plain showError.
        mView.showErrorUrl(tag, code, errorDate);
    }

}
