/*
 * Course, homework, comment and danmaku calls, each void and reporting through a DataListenerTag.
 * Several methods share exact parameter types with WorkApi, so one class implementing both
 * interfaces satisfies each matching pair with a single method. For sendComment that merges
 * parentId, projectId and gradeId with WorkApi's replyId, classId and userId in the same
 * positions.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface TeacherApi {
    /**
     * 获取课程详情
     */
    void getCourseDetail(DataListenerTag listener, String id);

    /**
     * 获取作业列表
     */
    void getWorkList(DataListenerTag dataListenerTag, String courseId);

    /**
     * 获取作业详情
     */
    void getWorkDetail(DataListenerTag dataListenerTag, String workId);

    /**
     * 获取评论列表
     */
    void getCommentList(DataListenerTag listener, String id, String page, String size);

    /**
     * 提交作业
     */
    void submitHomeWork(DataListenerTag dataListenerTag, String workId, String content);

    /**
     * 发表评论
     */
    void sendComment(DataListenerTag dataListenerTag, String courseId, String content, String parentId, String projectId, String gradeId);

    /**
     * 获取答案详情
     */
    void getStudentList(DataListenerTag dataListenerTag, String course_id, String pageNum, String pageSize);

    /**
     * Same signature as WorkApi.getDanmakuData, so an implementing class of both shares one body.
     */
    void getDanmakuData(DataListenerTag dataListener, String courseId, String playItemId);

    /**
     * Takes only one String id besides the listener.
     */
    void praise(DataListenerTag dataListenerTag, String id);
}
