/*
 * Holds homework tasks as a list of QuestionTaskViewsBean. Each task has its text, category and
 * grade names, create and end times, a status, the seconds left and an optional answer. Only the
 * inner classes are Serializable, so a single task can be serialized but the list wrapper cannot.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Homework tasks (questionTasks/list.htm).
 */
public class JobSubmissionModelo {
    private List<QuestionTaskViewsBean> questionTaskViews;

    public List<QuestionTaskViewsBean> getQuestionTaskViews() {
        return questionTaskViews;
    }

    /**
     * A task. createTime and endTime are epoch milliseconds, surplusTime the seconds left;
     * questionTaskAnswerView is the student's answer, with evaluate "1" to "3" once graded.
     */
    public static class QuestionTaskViewsBean implements Serializable {
        private String id;
        private String content;
        private String cateName;
        private String gradeName;
        private long createTime;
        /**
         * It is in milliseconds while surplusTime is in seconds, so multiply surplusTime by 1000
         * before comparing the two.
         */
        private long endTime;
        private int status;
        /**
         * Seconds split as days, hours, minutes and seconds: 90061 gives 90061 / 86400 = 1 day,
         * with a remainder of 3661, which is 1 hour, 1 minute and 1 second.
         */
        private int surplusTime;
        /**
         * Stays null until the student answers, so check it before reading evaluate.
         */
        private QuestionTaskAnswerViewBean questionTaskAnswerView;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCateName() {
            return cateName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplusTime() {
            return surplusTime;
        }

        public QuestionTaskAnswerViewBean getQuestionTaskAnswerView() {
            return questionTaskAnswerView;
        }

        /**
         * It must be Serializable because a serializable task holds it as a field; otherwise
         * writing the task would throw NotSerializableException.
         */
        public static class QuestionTaskAnswerViewBean implements Serializable {
            private long createTime;
            private String evaluate;

            public long getCreateTime() {
                return createTime;
            }

            public String getEvaluate() {
                return evaluate;
            }
        }
    }
}
