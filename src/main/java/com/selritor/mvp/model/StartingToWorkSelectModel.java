/*
 * Records one answered question as five String fields plus a boolean result, all set and read
 * through accessors. It implements Serializable, so instances can be written with Java
 * serialization. No serialVersionUID is declared, so Java derives one from the class structure.
 * Adding, removing or retyping fields changes that identifier, and copies serialized before the
 * change will no longer deserialize.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

public class StartingToWorkSelectModel implements Serializable {
    //答案id
    private String answerIds;
    //答案位置
    private String answerPisitions;
    //试题资源id
    private String id;
    //试题id
    private String questionId;
    //声画播放id
    private String questionPlayId;
    //题目是否对或错
    private boolean isAnswer;

    public String getAnswerPisitions() {
        return answerPisitions;
    }

    public void setAnswerPisitions(String answerPisitions) {
        this.answerPisitions = answerPisitions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionPlayId() {
        return questionPlayId;
    }

    public void setQuestionPlayId(String questionPlayId) {
        this.questionPlayId = questionPlayId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * The accessors follow boolean bean naming, isAnswer and setAnswer, so bean tools see a
     * property called answer rather than isAnswer. The field defaults to false until set.
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public String getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(String answerIds) {
        this.answerIds = answerIds;
    }
}
