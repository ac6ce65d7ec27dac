/*
 * Full detail of one class topic: author, time, title, an HTML summary, its category name, counts,
 * and either images or a video. The praise and review counts are ints here, unlike the string
 * counts in getClassTopicList_bean.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A class topic (classBBS/getTopicdetail); summary is HTML, hasVideo is "N" when there is no video.
 */
public class getTopicdetail_bean {
    private String createById;
    private String nikeName;
    private String userImage;
    private String createTime;
    private String topicTitle;
    private String summary;
    private String classTopicTypeName;
    /**
     * Numeric, so it can be incremented directly after a praise without parsing.
     */
    private int topicPraiseCount;
    private int topicReviewCount;
    /**
     * A string flag, not a boolean; "N" is the only value whose meaning is given.
     */
    private String hasVideo;
    /**
     * Images of the topic; this is separate from the video, which uses videoUrl.
     */
    private List<String> imageList;
    private String videoUrl;

    public String getCreateById() {
        return createById;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getClassTopicTypeName() {
        return classTopicTypeName;
    }

    public int getTopicPraiseCount() {
        return topicPraiseCount;
    }

    public int getTopicReviewCount() {
        return topicReviewCount;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
