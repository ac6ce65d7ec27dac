/*
 * Holds a flat list of BbsTopicViewsBean search results, each a bag of fields exposed by getters
 * and setters that hold no logic. The entry type matches the one nested in StudyModel field for
 * field, except that gradeName, videoUrl and profile are Strings here rather than Object. The list
 * is stored and returned by reference and stays null until set.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * 话题搜索
 */
public class StudySearchModel {

    /**
     * getBbsTopicViews returns this same reference, so sorting or filtering it in place alters
     * this model.
     */
    private List<BbsTopicViewsBean> bbsTopicViews;

    public List<BbsTopicViewsBean> getBbsTopicViews() {
        return bbsTopicViews;
    }

    public void setBbsTopicViews(List<BbsTopicViewsBean> bbsTopicViews) {
        this.bbsTopicViews = bbsTopicViews;
    }

    /**
     * Static nested, so outside code refers to it as StudySearchModel.BbsTopicViewsBean. Importing
     * both this type and StudyModel's nested type by simple name in one file would clash, so one
     * of them must be written qualified.
     */
    public static class BbsTopicViewsBean {

        /**
         * videoLengthSecond and videoLength are separate Strings; nothing here parses them or
         * keeps them in agreement.
         */
        private String videoLengthSecond;
        private int imgModel;
        /**
         * createTime is a long stored as given, and createTimeStr is a separate Object field;
         * neither is derived from the other in this class.
         */
        private long createTime;
        private Object bbsPostsViews;
        private String subject;
        private Object videoViews;
        private String img;
        private String cateId;
        /**
         * isLike and likeQty are independent, so flipping isLike does not change likeQty. Both
         * must be updated together by the caller.
         */
        private int isLike;
        private String cateName;
        private Object nickName;
        private Object partyId;
        private Object summary;
        /**
         * A String here, so it can be displayed without a cast, unlike the Object-typed gradeName
         * in StudyModel's entry.
         */
        private String gradeName;
        /**
         * A plain int with no range or unit check; it reads 0 when never set.
         */
        private int price;
        private int likeQty;
        private String videoUrl;
        private String id;
        private String profile;
        private int isBuy;
        private String videoLength;
        private int participantsQty;
        /**
         * isCollect is an Object and hasCollect is an int. They are stored separately, and setting
         * one does not update the other.
         */
        private Object isCollect;
        private int hasCollect;
        private int htmlPath;
        private int seeQty;
        /**
         * bbsPostsQty is not checked against bbsPostsViews, which is typed Object and may hold any
         * value or null.
         */
        private int bbsPostsQty;
        private Object createTimeStr;
        private Object hasVideo;
        /**
         * A wildcard list: readers get elements as Object, and no element other than null can be
         * added through this reference without a cast.
         */
        private List<?> imageUrls;

        public int getImgModel() {
            return imgModel;
        }

        public void setImgModel(int imgModel) {
            this.imgModel = imgModel;
        }

        public String getVideoLengthSecond() {
            return videoLengthSecond;
        }

        public void setVideoLengthSecond(String videoLengthSecond) {
            this.videoLengthSecond = videoLengthSecond;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public Object getPartyId() {
            return partyId;
        }

        public void setPartyId(Object partyId) {
            this.partyId = partyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getHasVideo() {
            return hasVideo;
        }

        public void setHasVideo(Object hasVideo) {
            this.hasVideo = hasVideo;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public int getHtmlPath() {
            return htmlPath;
        }

        public void setHtmlPath(int htmlPath) {
            this.htmlPath = htmlPath;
        }

        public int getSeeQty() {
            return seeQty;
        }

        public void setSeeQty(int seeQty) {
            this.seeQty = seeQty;
        }

        public Object getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(Object createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public Object getBbsPostsViews() {
            return bbsPostsViews;
        }

        public void setBbsPostsViews(Object bbsPostsViews) {
            this.bbsPostsViews = bbsPostsViews;
        }

        public Object getVideoViews() {
            return videoViews;
        }

        public void setVideoViews(Object videoViews) {
            this.videoViews = videoViews;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public int getBbsPostsQty() {
            return bbsPostsQty;
        }

        public void setBbsPostsQty(int bbsPostsQty) {
            this.bbsPostsQty = bbsPostsQty;
        }

        public int getLikeQty() {
            return likeQty;
        }

        public void setLikeQty(int likeQty) {
            this.likeQty = likeQty;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getParticipantsQty() {
            return participantsQty;
        }

        public void setParticipantsQty(int participantsQty) {
            this.participantsQty = participantsQty;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<?> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<?> imageUrls) {
            this.imageUrls = imageUrls;
        }
    }
}
