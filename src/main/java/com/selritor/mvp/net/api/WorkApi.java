/*
 * Course, material, homework, comment and danmaku calls, all reporting through a DataListenerTag.
 * Page number and page size travel as Strings rather than ints. Signatures shared with TeacherApi
 * collapse into a single method in any class that implements both interfaces.
 */
package com.selritor.mvp.net.api;

import com.selritor.mvp.base.DataListenerTag;

public interface WorkApi {


    /**
     * 收藏或者取消收藏课程
     */
    void getCollection(DataListenerTag dataListenerTag, String courseId);

    /**
     * 获取课程素材包
     */
    void getMaterialsBagList(DataListenerTag dataListenerTag, String courseId);

    void getCourseDetail(DataListenerTag listener, String id);

    /**
     * Unlike CourseDetailsApi.getPlayerLength, the first String here is named type, though the
     * parameter types line up identically.
     */
    void getPlayerLength(DataListenerTag listener, String type, String id, int time);

    void getWorkList(DataListenerTag dataListenerTag, String courseId);

    /**
     * Takes a work record id, whereas TeacherApi's same-signature getWorkDetail names its argument
     * workId.
     */
    void getWorkDetail(DataListenerTag dataListenerTag, String work_record_id);


    /**
     * pageNum and pageSize are Strings, so any numeric conversion falls to the implementation.
     */
    void getCommentList(DataListenerTag listener, String course_id, String pageNum, String pageSize);


    /**
     * 提交作业答案
     */
    void saveStudentHomeWork(DataListenerTag dataListenerTag, String homeWork_id, String params);

    /**
     * 发布评论
     */
    void sendComment(DataListenerTag dataListenerTag, String course_id, String content, String replyId, String classId, String userId);

    /**
     * 获取答案详情
     */
    void getStudentList(DataListenerTag dataListenerTag, String course_id, String pageNum, String pageSize);

    /**
     * Identical in types to TeacherApi.getDanmakuData and CourseDetailsApi.getDanmakuData.
     */
    void getDanmakuData(DataListenerTag dataListener, String courseId, String playItemId);

    /**
     * Keyed only by the course id.
     */
    void praise(DataListenerTag dataListenerTag, String course_id);
}
