/*
 * One submission: the submitter's names and id, submitDate as numeric text, the achievement id,
 * and the teacher's comment and score. WorkDetailsAdapter hides the score bar when teacherScore is
 * -1.
 */
package com.selritor.fundamental.bean;

public class WorkDetailsBean {
    public String nickname;
    public String userId;
    public String username;
    public String submitDate;
    public String courseAchievementId;
    public String teacherContent;
    public int teacherScore;
}
