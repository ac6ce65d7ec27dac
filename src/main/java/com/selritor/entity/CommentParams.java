package com.selritor.entity;

/**
 * Fields of a comment to send (bbsPostss/add.htm): topicId and type "to_topic" for a comment on the
 * topic, teachingLength or curriculumDifficulty for a reply to a second or third level comment.
 */
public class CommentParams {
    private String topicId;
    private String type;
    private String content;
    /**
     * These two are sent as text and stay null for a comment on the topic.
     */
    private String teachingLength;
    private String curriculumDifficulty;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeachingLength() {
        return teachingLength;
    }

    public void setTeachingLength(String teachingLength) {
        this.teachingLength = teachingLength;
    }

    public String getCurriculumDifficulty() {
        return curriculumDifficulty;
    }

    public void setCurriculumDifficulty(String curriculumDifficulty) {
        this.curriculumDifficulty = curriculumDifficulty;
    }

    /**
     * Forgets the previous target and text before a new one is chosen.
     */
    public void clearData() {
        // Every field is reset here. A field added later must be cleared here too, or it would
        // carry over to the next target.
        topicId = null;
        type = null;
        content = null;
        teachingLength = null;
        curriculumDifficulty = null;
    }
}
