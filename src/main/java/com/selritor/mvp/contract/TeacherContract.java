/*
 * Extends the base list View and Presenter for a course screen. Unlike most contracts here,
 * Presenter methods take their ids and text as arguments instead of reading them from View
 * getters. The View callbacks carry the url along with functionCode and the data or error text.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public class TeacherContract {
    public interface View extends BaseListContract.View {
        void showResultUrl(String url, int functionCode, Object data);

        void showErrorUrl(String url, int functionCode, String info);

    }

    public interface Presenter extends BaseListContract.Presenter {
        void getWorkList(String courseId);

        /**
         * page and pageSize are passed as strings, not ints.
         */
        void getCommentList(String courseId, String page, String pageSize);

        void getStudentList(String workId, String studentId, String name);

        void getCourseDetail(String courseId);

        void getDanmakuData(String videoId, String time);

        void sendComment(String courseId, String commentContent, String studentId, String time, String videoId);

        /**
         * 批改作业
         */
        void submitHomeWork(String id, String remark);

        /**
         * 获取作业详情
         */
        void getWorkDetail(String courseId);

        /**
         * 点赞留言
         */
        void praise(String commentId);

    }
}
