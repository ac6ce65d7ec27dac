/*
 * Groups a topic's goal name, knowledge and emotion goals, method name, study content and topic
 * id, all as strings.
 */
package com.selritor.fundamental.bean;

public class GoalAndContentBean {
    public String goalsName;
    public String knowledgeGoal;
    public String methodName;
    public String emotionGoal;
    public String studyContent;
    public String topicId;
}
