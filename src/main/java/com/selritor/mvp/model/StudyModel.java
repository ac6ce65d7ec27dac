/*
 * Models a two-level grouping: a list of BbsTopicMapViewsBean groups, each holding a name and its
 * own list of nested BbsTopicViewsBean entries, plus a top-level int isOpen. Callers walk it
 * through getBbsTopicMapViews, then each group's getBbsTopicViews, then the per-entry getters.
 * Every list is stored and returned by reference with no copying. Any level may be null if it was
 * never set, so each step needs a null check before iterating. No method computes or validates
 * anything.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * 圈子
 */
public class StudyModel {

    /**
     * The outer list of groups, which stays null until setBbsTopicMapViews is called.
     */
    private List<BbsTopicMapViewsBean> bbsTopicMapViews;

    /**
     * An int flag kept apart from the groups. The class does not limit it to 0 and 1, and it reads
     * 0 when unset.
     */
    private int isOpen;

    public List<BbsTopicMapViewsBean> getBbsTopicMapViews() {
        return bbsTopicMapViews;
    }

    public void setBbsTopicMapViews(List<BbsTopicMapViewsBean> bbsTopicMapViews) {
        this.bbsTopicMapViews = bbsTopicMapViews;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Static nested group type, created as new StudyModel.BbsTopicMapViewsBean() with no outer
     * instance needed.
     */
    public static class BbsTopicMapViewsBean {


        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Each group keeps its own list reference. Two groups share one list only if the same
         * reference is passed to both setters, in which case an edit through either group shows in
         * both.
         */
        private List<BbsTopicViewsBean> bbsTopicViews;

        public List<BbsTopicViewsBean> getBbsTopicViews() {
            return bbsTopicViews;
        }

        public void setBbsTopicViews(List<BbsTopicViewsBean> bbsTopicViews) {
            this.bbsTopicViews = bbsTopicViews;
        }

        /**
         * Nested two levels deep, so outside code names it
         * StudyModel.BbsTopicMapViewsBean.BbsTopicViewsBean. It is a separate type from
         * StudySearchModel.BbsTopicViewsBean and from the same-package BbsTopicViewsBean used by
         * PostingsModel. An instance cannot be passed where another of those types is expected;
         * moving data between them means copying field by field.
         */
        public static class BbsTopicViewsBean {
            /**
             * videoLengthSecond and videoLength are both Strings with no parsing here, and the
             * class does not keep them consistent with each other.
             */
            private String videoLengthSecond;
            private int imgModel;
            /**
             * createTime is a long stored as given, and createTimeStr below is a separate Object
             * field; neither is derived from the other.
             */
            private long createTime;
            private Object bbsPostsViews;
            private String subject;
            private Object videoViews;
            private String img;
            private String cateId;
            /**
             * isLike and likeQty are independent, so changing isLike does not adjust likeQty. A
             * caller recording a like must update both.
             */
            private int isLike;
            private String cateName;
            private Object nickName;
            private Object partyId;
            private Object summary;
            /**
             * gradeName, videoUrl and profile are Object here but String in StudySearchModel's
             * entry type. Code copying between the two must therefore convert, for example with
             * String.valueOf or a checked cast.
             */
            private Object gradeName;
            private int price;
            private int likeQty;
            private Object videoUrl;
            private String id;
            private Object profile;
            private int isBuy;
            private String videoLength;
            private int participantsQty;
            /**
             * isCollect is an Object while hasCollect is an int. They are separate fields, and
             * setting one leaves the other unchanged.
             */
            private Object isCollect;
            private int hasCollect;
            private int htmlPath;
            /**
             * seeQty, bbsPostsQty and participantsQty are plain counters. Nothing checks them
             * against bbsPostsViews, which is an untyped Object.
             */
            private int seeQty;
            private int bbsPostsQty;
            private Object createTimeStr;
            private Object hasVideo;
            /**
             * A wildcard list: elements come back as Object, and no element other than null can be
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

            public Object getProfile() {
                return profile;
            }

            public void setProfile(Object profile) {
                this.profile = profile;
            }

            public Object getGradeName() {
                return gradeName;
            }

            public void setGradeName(Object gradeName) {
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

            public Object getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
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
}
