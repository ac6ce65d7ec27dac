/*
 * Serializable form for publishing a practice entry. Server-side fields such as cateId, gradeId,
 * imageUrls and videoUrl sit beside local file paths and the returned httpUrl. Every field is a
 * String except localImgPath, and no setter checks or converts its input.
 */
package com.selritor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：实体类参数
 */

public class PracticeIssuedParams implements Serializable {
    private String cateId;//课程ID
    private String blockType;//资源块类型(20 课程广场)
    private String gradeId;
    /**
     * imageUrls is a single String while localImgPath is a List, so any conversion between the two
     * happens outside this class.
     */
    private String imageUrls;
    private String participantsQty;//逗号为拼接时间
    private String subject;
    private String summary;
    private String videoUrl;
    private String keyWold;//控件上传的视频key
    private String localVideoPath;//视频地址
    /**
     * Serializing this object also serializes the list, so the List implementation stored here
     * must itself be Serializable, or writeObject throws NotSerializableException.
     */
    private List<String> localImgPath;//图片的数据集合
    private String httpUrl; // 返回的地址

    public String getKeyWold() {
        return keyWold;
    }

    public void setKeyWold(String keyWold) {
        this.keyWold = keyWold;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public List<String> getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(List<String> localImgPath) {
        this.localImgPath = localImgPath;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getCateId() {
        return cateId;
    }

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getParticipantsQty() {
        return participantsQty;
    }

    public void setParticipantsQty(String participantsQty) {
        this.participantsQty = participantsQty;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
