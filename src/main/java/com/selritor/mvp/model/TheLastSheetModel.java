/*
 * Holds one QuestionPlayViewBean with a scored result. It contains counts of right and wrong
 * answers, a ratio, a score, start and end times, a title and a list of per-question
 * QuestionPlayItemViewsBean records. Every value is stored exactly as set and nothing is computed.
 * As a result, rightQty, errorQty, rightRatio, score and the item list can disagree unless the
 * code filling them keeps them in step. Callers reach the items through getQuestionPlayView and
 * then getQuestionPlayItemViews, and either call may return null.
 */
package com.selritor.mvp.model;

import java.util.List;

/*
    最后得分界面
 */
public class TheLastSheetModel {


    /**
     * Null until setQuestionPlayView is called; the getter never creates a default.
     */
    private QuestionPlayViewBean questionPlayView;

    public QuestionPlayViewBean getQuestionPlayView() {
        return questionPlayView;
    }

    public void setQuestionPlayView(QuestionPlayViewBean questionPlayView) {
        this.questionPlayView = questionPlayView;
    }

    public static class QuestionPlayViewBean {

        private String collectId;
        /**
         * errorQty and rightQty are independent ints. Neither is recomputed from the isRight
         * values in questionPlayItemViews.
         */
        private int errorQty;
        private String id;
        private String partyId;
        /**
         * playEndTime and playStartTime are independent longs. Nothing here derives userTime from
         * their difference or checks that the end comes after the start.
         */
        private long playEndTime;
        private long playStartTime;
        private int rightQty;
        /**
         * Stored as given with no rounding or range check, and not recomputed when rightQty or
         * errorQty change.
         */
        private double rightRatio;
        private int score;
        private String title;
        private int userTime;

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public int getErrorQty() {
            return errorQty;
        }

        public void setErrorQty(int errorQty) {
            this.errorQty = errorQty;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public long getPlayEndTime() {
            return playEndTime;
        }

        public void setPlayEndTime(long playEndTime) {
            this.playEndTime = playEndTime;
        }

        public long getPlayStartTime() {
            return playStartTime;
        }

        public void setPlayStartTime(long playStartTime) {
            this.playStartTime = playStartTime;
        }

        public int getRightQty() {
            return rightQty;
        }

        public void setRightQty(int rightQty) {
            this.rightQty = rightQty;
        }

        public double getRightRatio() {
            return rightRatio;
        }

        public void setRightRatio(double rightRatio) {
            this.rightRatio = rightRatio;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserTime() {
            return userTime;
        }

        public void setUserTime(int userTime) {
            this.userTime = userTime;
        }



        /**
         * An ordinary instance field even though it is declared after the accessors. It is null
         * until setQuestionPlayItemViews is called, and it is returned by reference.
         */
        private List<QuestionPlayItemViewsBean> questionPlayItemViews;


        public List<QuestionPlayItemViewsBean> getQuestionPlayItemViews() {
            return questionPlayItemViews;
        }

        public void setQuestionPlayItemViews(List<QuestionPlayItemViewsBean> questionPlayItemViews) {
            this.questionPlayItemViews = questionPlayItemViews;
        }

        /**
         * Static nested two levels deep, so outside code names it
         * TheLastSheetModel.QuestionPlayViewBean.QuestionPlayItemViewsBean.
         */
        public static class QuestionPlayItemViewsBean {
            private String answerId;
            private long createTime;
            private String id;
            private String playId;
            private String questionId;
            /**
             * isRight is an int, so it can hold values other than 0 and 1. Nothing here ties it to
             * answerId or answerKey, which are separate Strings.
             */
            private int isRight;

            private String answerKey;

            public String getAnswerKey() {
                return answerKey;
            }

            public void setAnswerKey(String answerKey) {
                this.answerKey = answerKey;
            }


            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public String getAnswerId() {
                return answerId;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlayId() {
                return playId;
            }

            public void setPlayId(String playId) {
                this.playId = playId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }
        }
    }
}
