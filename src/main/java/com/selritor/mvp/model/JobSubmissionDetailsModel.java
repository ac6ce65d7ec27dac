/*
 * Holds one homework task with the student's answer nested inside. The task has the demand and
 * grade name, and the answer has who answered, from which school and class, the content, the
 * images and the evaluation. Any level can be null when the reply lacks that object.
 */
package com.selritor.mvp.model;

/**
 * A homework task with the student's answer (questionTasks/get.htm).
 */
public class JobSubmissionDetailsModel {
    private QuestionTaskViewBean questionTaskView;

    public QuestionTaskViewBean getQuestionTaskView() {
        return questionTaskView;
    }

    public static class QuestionTaskViewBean {
        private String demand;
        private String gradeName;
        private QuestionTaskAnswerViewBean questionTaskAnswerView;

        public String getDemand() {
            return demand;
        }

        public String getGradeName() {
            return gradeName;
        }

        /**
         * Stays null when the reply has no answer object, so check it before reading the answer's
         * fields.
         */
        public QuestionTaskAnswerViewBean getQuestionTaskAnswerView() {
            return questionTaskAnswerView;
        }

        public static class QuestionTaskAnswerViewBean {
            private String nickName;
            private String schoolName;
            private String className;
            private String content;
            /**
             * A single String, not a list like BbsTopicViewsBean.getImageUrls, so split it before
             * showing several images.
             */
            private String imageUrls;
            /**
             * Kept as a String rather than a number.
             */
            private String evaluate;

            public String getNickName() {
                return nickName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getClassName() {
                return className;
            }

            public String getContent() {
                return content;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public String getEvaluate() {
                return evaluate;
            }
        }
    }
}
