/*
 * Extends the base list View and Presenter for a course screen. It has calls for works, comments,
 * students, material bags, play length, details, danmaku, homework submission, favourites and
 * praise. Presenter methods take their inputs as arguments, and the View callbacks carry the url
 * with functionCode and the data or error text.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public class WorkContract {
    public interface View extends BaseListContract.View {
        void showResultUrl(String url, int functionCode, Object data);

        void showErrorUrl(String url, int functionCode, String info);

    }

    public interface Presenter extends BaseListContract.Presenter {
        void getWorkList(String courseId);

        void getCommentList(String courseId, String page, String pageSize);

        void getStudentList(String workId, String studentId, String name);

        void getMaterialsBagList(String courseId);

        /**
         * This is the only call here with an int argument, length; every other id and value goes
         * as a string.
         */
        void getPlayerLength(String courseId, String studentId, int length);

        void getCourseDetail(String courseId);

        void getDanmakuData(String videoId, String time);

        void sendComment(String courseId, String commentContent, String studentId, String time, String videoId);

        /**
         * 提交作业
         */
        void saveStudentHomework(String courseId, String imgUrl);

        /**
         * 获取作业详情
         */
        void getWorkDetail(String courseId);

        /**
         * 添加收藏
         */
        void getCollection(String workId);

        /**
         * 点赞留言
         */
        void praise(String commentId);

    }
}
