/*
 * A serializable tree of plain data holders with no logic: the top object holds two ints and a
 * list of question entries, and each entry holds strings, ints and its own list of answer entries.
 * Every setter stores the value or list reference it is given, and every getter returns it
 * unchanged, with no copying or validation. Lists handed in or read out therefore stay shared with
 * the model, and Java serialization of the tree works only if the list objects placed in it are
 * themselves serializable.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

public class WrongTopicAnalysisModel implements Serializable {

    /**
     * Defaults to 0 when never set; nothing here ties it to the size of questionEntityView.
     */
    private int answerLength;

    private int questionPlayId;
    /**
     * Null until the setter is called, so callers must check it before iterating.
     */
    private List<QuestionEntityViewBean> questionEntityView;


    public int getAnswerLength() {
        return answerLength;
    }

    public void setAnswerLength(int answerLength) {
        this.answerLength = answerLength;
    }

    public int getQuestionPlayId() {
        return questionPlayId;
    }

    public void setQuestionPlayId(int questionPlayId) {
        this.questionPlayId = questionPlayId;
    }

    public List<QuestionEntityViewBean> getQuestionEntityView() {
        return questionEntityView;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter;
     * null is accepted.
     */
    public void setQuestionEntityView(List<QuestionEntityViewBean> questionEntityView) {
        this.questionEntityView = questionEntityView;
    }

    /**
     * Static, so entries can be built without an outer instance; it must stay Serializable because
     * the outer class's list holds these entries.
     */
    public static class QuestionEntityViewBean implements Serializable {

        private String partyAnswer;
        private String collectTitle;
        private String explain;
        private String id;
        /**
         * Getter and setter follow this exact spelling, so renaming any of them changes the bean
         * property name that reflection-based mapping sees.
         */
        private String quesitonSeq;
        /**
         * Int fields default to 0, which cannot be told apart from a value explicitly set to 0.
         */
        private int score;
        private String title;
        private int type;
        private String playItemId;
        /**
         * Kept separate from type above; no code here keeps the two consistent.
         */
        private int questionType;

        private String collectId;

        /**
         * Null until set, like the outer list; the setter keeps the reference as given.
         */
        private List<QuestionAnswerViewsBean> questionAnswerViews;


        public String getPlayItemId() {
            return playItemId;
        }

        public void setPlayItemId(String playItemId) {
            this.playItemId = playItemId;
        }

        public String getPartyAnswer() {
            return partyAnswer;
        }

        public void setPartyAnswer(String partyAnswer) {
            this.partyAnswer = partyAnswer;
        }

        public String getCollectTitle() {
            return collectTitle;
        }

        public void setCollectTitle(String collectTitle) {
            this.collectTitle = collectTitle;
        }

        public String getQuesitonSeq() {
            return quesitonSeq;
        }

        public void setQuesitonSeq(String quesitonSeq) {
            this.quesitonSeq = quesitonSeq;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<QuestionAnswerViewsBean> getQuestionAnswerViews() {
            return questionAnswerViews;
        }

        public void setQuestionAnswerViews(List<QuestionAnswerViewsBean> questionAnswerViews) {
            this.questionAnswerViews = questionAnswerViews;
        }

        /**
         * Nested two levels deep and static; it must remain Serializable for the enclosing tree to
         * serialize.
         */
        public static class QuestionAnswerViewsBean implements Serializable {

            private String content;
            private String id;
            /**
             * An int rather than a boolean, so the setter accepts any value, and a never-set field
             * reads as 0.
             */
            private int isAnswer;
            private String partyAnswerId;
            /**
             * Nothing checks that this matches the id of the entry whose list holds the answer.
             */
            private String questionId;
            private String uniqueKey;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsAnswer() {
                return isAnswer;
            }

            public void setIsAnswer(int isAnswer) {
                this.isAnswer = isAnswer;
            }

            public String getPartyAnswerId() {
                return partyAnswerId;
            }

            public void setPartyAnswerId(String partyAnswerId) {
                this.partyAnswerId = partyAnswerId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getUniqueKey() {
                return uniqueKey;
            }

            public void setUniqueKey(String uniqueKey) {
                this.uniqueKey = uniqueKey;
            }
        }
    }
}
