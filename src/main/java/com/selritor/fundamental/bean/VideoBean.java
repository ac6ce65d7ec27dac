package com.selritor.fundamental.bean;

/**
 * The course and video a lesson points to (topic/getVideoDetail).
 */
public class VideoBean {
    /**
     * There are no setters or constructor arguments, so these fields are filled only by
     * reflection, as a JSON parser does.
     */
    private String topicId;
    private String videoId;

    public String getTopicId() {
        return topicId;
    }

    public String getVideoId() {
        return videoId;
    }
}
