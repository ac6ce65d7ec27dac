package com.selritor.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-assessment item of a course (getOwnEvaluateTopicItemScoreList) with the student's and the
 * teacher's score and text. The media lists hold what the student picks before uploading; filePath
 * is the uploaded file's URL.
 */
public class SelfAssessment {
    private String id;
    private String topicEvaluationItemId;
    private String topicEvaluationItemTitle;
    private String topicEvaluationItemContent;
    /**
     * Scores are ints, so an item with no score reads 0, the same as a real zero.
     */
    private int score;
    private String content;
    /**
     * This stays null until the upload sets it, while the media lists hold the local picks.
     */
    private String filePath;
    /**
     * The teacher fields have no setters, so the client only reads them.
     */
    private int teacherScore;
    private String teacherContent;
    /**
     * Empty, not null, for an item the student adds no evidence to: the upload counts every
     * item's list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Unlike mediaList these two start null, so check them before use.
     */
    private List<LocalMedia> imageList;
    private List<LocalMedia> videoList;

    public String getId() {
        return id;
    }

    public String getTopicEvaluationItemId() {
        return topicEvaluationItemId;
    }

    public String getTopicEvaluationItemTitle() {
        return topicEvaluationItemTitle;
    }

    public String getTopicEvaluationItemContent() {
        return topicEvaluationItemContent;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public String getTeacherContent() {
        return teacherContent;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * This accepts null, which would undo the empty default that the upload counts on.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public List<LocalMedia> getImageList() {
        return imageList;
    }

    public void setImageList(List<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    public List<LocalMedia> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<LocalMedia> videoList) {
        this.videoList = videoList;
    }
}
