/*
 * Holds a list of question collection entries. Each entry has two id strings, a title, three int
 * quantity fields, an int isComplete value and a long completion time.
 */
package com.selritor.mvp.model;

import java.util.List;

public class CourseModel {
    /**
     * Null until set, and the getter returns this list itself rather than a copy.
     */
    private List<QuestionCollectViewBean> questionCollectView;

    public List<QuestionCollectViewBean> getQuestionCollectView() {
        return questionCollectView;
    }

    public void setQuestionCollectView(List<QuestionCollectViewBean> questionCollectView) {
        this.questionCollectView = questionCollectView;
    }

    /**
     * Field names match the keys in the sample below; int and long fields default to 0 and Strings
     * to null when never set.
     */
    public static class QuestionCollectViewBean {
        /**
         * questionPlayId : 2c4a0096ddf545ffa2826c91e8c8adc7
         * id : ff808081582dcc5c01583b35bffc0051
         * title : 题目名称
         * selectQrt : 1
         * qrt : 1
         * answerRightQrt : 1
         * isComplete : 0
         * completeTime : 1469193600000
         */

        private String questionPlayId;
        private String id;
        private String title;
        /**
         * No rule here ties selectQrt, qrt and answerRightQrt together; each holds only what its
         * setter was given, which is 1 for each in the sample.
         */
        private int selectQrt;
        private int qrt;
        private int answerRightQrt;
        /**
         * An int rather than a boolean; the sample shows 0.
         */
        private int isComplete;
        /**
         * Must be a long: the sample value 1469193600000 is far above the int limit of 2147483647.
         */
        private long completeTime;

        public String getQuestionPlayId() {
            return questionPlayId;
        }

        public void setQuestionPlayId(String questionPlayId) {
            this.questionPlayId = questionPlayId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSelectQrt() {
            return selectQrt;
        }

        public void setSelectQrt(int selectQrt) {
            this.selectQrt = selectQrt;
        }

        public int getQrt() {
            return qrt;
        }

        public void setQrt(int qrt) {
            this.qrt = qrt;
        }

        public int getAnswerRightQrt() {
            return answerRightQrt;
        }

        public void setAnswerRightQrt(int answerRightQrt) {
            this.answerRightQrt = answerRightQrt;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public long getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(long completeTime) {
            this.completeTime = completeTime;
        }
    }
}
