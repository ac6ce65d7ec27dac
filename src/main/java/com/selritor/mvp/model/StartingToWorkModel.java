package com.selritor.mvp.model;

import java.util.List;

/**
 * An exercise to answer (questionEntitys/list.htm): time allowed in minutes, the play id and the
 * questions.
 */
public class StartingToWorkModel {
    /**
     * This is in minutes. A countdown in milliseconds is answerLength * 60 * 1000, so 30 gives
     * 1,800,000.
     */
    private int answerLength;
    private String questionPlayId;
    private List<QuestionEntityViewBean> questionEntityView;

    public int getAnswerLength() {
        return answerLength;
    }

    public String getQuestionPlayId() {
        return questionPlayId;
    }

    public List<QuestionEntityViewBean> getQuestionEntityView() {
        return questionEntityView;
    }

    /**
     * A question; type 1 is single choice.
     */
    public static class QuestionEntityViewBean {
        private String id;
        private String title;
        /**
         * Only 1, meaning single choice, is given a meaning here.
         */
        private int type;
        private String collectId;
        private List<QuestionAnswerViewsBean> questionAnswerViews;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getCollectId() {
            return collectId;
        }

        public List<QuestionAnswerViewsBean> getQuestionAnswerViews() {
            return questionAnswerViews;
        }

        /**
         * An answer option, the same record as in the wrong-topic analysis.
         */
        public static class QuestionAnswerViewsBean
                extends WrongTopicAnalysisModel.QuestionEntityViewBean.QuestionAnswerViewsBean {
        }
    }
}
