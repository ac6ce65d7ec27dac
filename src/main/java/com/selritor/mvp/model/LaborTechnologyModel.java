/*
 * Holds a list of topic entries and defines BbsTopicViewsBean, the entry type that
 * CourseDetailsModel also uses for a single topic. Each entry carries text fields, counters, int
 * flags, a price and an amount. It also holds a list of CourseDetailsModel.VideoViewsBean and a
 * list of image urls. Fields typed Object accept any value, so readers must test the type before
 * casting.
 */
package com.selritor.mvp.model;

import java.util.List;

public class LaborTechnologyModel {
    /**
     * Null until set; unlike the nested bean, this outer class is not Serializable.
     */
    private List<BbsTopicViewsBean> bbsTopicViews;

    /**
     * Returns the stored list itself, so a caller's edits show up here.
     */
    public List<BbsTopicViewsBean> getBbsTopicViews() {
        return bbsTopicViews;
    }

    public void setBbsTopicViews(List<BbsTopicViewsBean> bbsTopicViews) {
        this.bbsTopicViews = bbsTopicViews;
    }

    /**
     * Because this bean is Serializable, every value stored in its Object and List fields must be
     * serializable too, or writing it fails with NotSerializableException.
     */
    public static class BbsTopicViewsBean implements java.io.Serializable {
        /**
         * A string, unlike the int and long fields below, so no number check happens when it is
         * set.
         */
        private String videoLengthSecond;
        /**
         * An int code whose allowed values are not fixed here; it defaults to 0.
         */
        private int contentType;

        public String getVideoLengthSecond() {
            return videoLengthSecond;
        }

        public void setVideoLengthSecond(String videoLengthSecond) {
            this.videoLengthSecond = videoLengthSecond;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * id : ff80808157a142cb01580267f9610008
         * subject : 树木褪皮技术田3
         * img :
         * summary : null
         * cateId : ff8080814f3b9d23014f44b485c406a8
         * partyId : null
         * createTime : 1463642527000
         * hasVideo : null
         * videoLength :
         * hasCollect : 1
         * htmlPath : 1
         * seeQty : 66
         * createTimeStr : null
         * bbsPostsViews : null
         * videoViews : null
         * nickName : null
         * profile : null
         * gradeName :
         * cateName :
         * isCollect : null
         * bbsPostsQty : 0
         * likeQty : 0
         * isLike : 0
         * isBuy : 1
         * participantsQty : 0
         * videoUrl : null
         * price : 0
         * imageUrls : []
         */

        private String id;
        /**
         * These fields follow the order of the sample above, except amount, which the sample does
         * not list.
         */
        private String subject;
        /**
         * May hold an empty string, as in the sample, or null when unset.
         */
        private String img;
        /**
         * Typed Object and null in the sample; a reader must test its type before casting.
         */
        private Object summary;
        private String cateId;
        private Object partyId;
        /**
         * A long: the sample value 1463642527000 exceeds the int limit of 2147483647.
         */
        private long createTime;
        private Object hasVideo;
        /**
         * Text rather than a number, and empty in the sample; compare videoLengthSecond above.
         */
        private String videoLength;
        /**
         * hasCollect and isCollect are two separate ints; setting one never changes the other.
         */
        private int hasCollect;
        private int htmlPath;
        /**
         * seeQty, bbsPostsQty, likeQty and participantsQty are plain int counters with no bound
         * check; seeQty is 66 in the sample.
         */
        private int seeQty;
        private Object createTimeStr;
        private Object bbsPostsViews;
        /**
         * Entries are CourseDetailsModel.VideoViewsBean, which is Serializable, so this list
         * serializes with the bean as long as the list object itself is serializable.
         */
        private List<CourseDetailsModel.VideoViewsBean> videoViews;
        private Object nickName;
        private Object profile;
        private String gradeName;
        private String cateName;
        private int isCollect;
        /**
         * There is a getAmount but no setter, so nothing in this class assigns it; it stays 0.0
         * unless the private field is set directly.
         */
        private double amount;
        private int bbsPostsQty;
        private int likeQty;
        /**
         * isLike and isBuy are int flags, 0 and 1 in the sample; nothing here limits them to those
         * values.
         */
        private int isLike;
        private int isBuy;
        private int participantsQty;
        private Object videoUrl;
        /**
         * An int, so a fractional price cannot be stored here, while amount beside it is a double.
         */
        private int price;
        /**
         * A wildcard list: readers get elements as Object and can add nothing but null through
         * this type; it is empty in the sample.
         */
        private List<?> imageUrls;

        public String getId() {
            return id;
        }

        /**
         * No check is made: null or duplicate ids are stored as given.
         */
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

        /**
         * Accepts any long, negative values included.
         */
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

        /**
         * Returns the stored list itself, or null when it was never set.
         */
        public List<CourseDetailsModel.VideoViewsBean> getVideoViews() {
            return videoViews;
        }

        public void setVideoViews(List<CourseDetailsModel.VideoViewsBean> videoViews) {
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

        public double getAmount() {
            return amount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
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

        /**
         * Returns the list as stored, with no copy and no known element type.
         */
        public List<?> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<?> imageUrls) {
            this.imageUrls = imageUrls;
        }
    }
}
