/*
 * Wraps a list of VideoViewsBean records, each a flat set of fields read and written through
 * getters and setters that hold no logic. Most fields are typed Object, so they accept any value,
 * and callers reading them must check or cast the runtime type before use. Only id and reffic are
 * Strings, and learNumber and price are ints, which read as 0 when never set.
 */
package com.selritor.mvp.model;

import java.util.List;

public class SearchTypeModel {

    /**
     * Null until setVideoViews is called; getVideoViews hands back this same list reference, so
     * any change made through it changes this model.
     */
    private List<VideoViewsBean> videoViews;

    public List<VideoViewsBean> getVideoViews() {
        return videoViews;
    }

    public void setVideoViews(List<VideoViewsBean> videoViews) {
        this.videoViews = videoViews;
    }

    /**
     * Static nested, so instances are created without an outer SearchTypeModel instance.
     */
    public static class VideoViewsBean {

        private String id;
        /**
         * Object-typed fields such as this one carry no type guarantee: a String, a number or null
         * may be stored. Reading one as text is safer with String.valueOf than with an unchecked
         * cast.
         */
        private Object mainTitle;
        private Object viceTitle;
        private Object grade;
        /**
         * Plain int counter with no range check; it reads 0 until set.
         */
        private int learNumber;
        private Object videoName;
        private Object isFree;
        private Object introduction;
        /**
         * Plain int with no unit or range check; the class stores whatever is set, negatives
         * included.
         */
        private int price;
        private Object isCourse;
        private Object videoAddress;
        private Object belongType;
        private String reffic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(Object mainTitle) {
            this.mainTitle = mainTitle;
        }

        public Object getViceTitle() {
            return viceTitle;
        }

        public void setViceTitle(Object viceTitle) {
            this.viceTitle = viceTitle;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public int getLearNumber() {
            return learNumber;
        }

        public void setLearNumber(int learNumber) {
            this.learNumber = learNumber;
        }

        public Object getVideoName() {
            return videoName;
        }

        public void setVideoName(Object videoName) {
            this.videoName = videoName;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(Object isCourse) {
            this.isCourse = isCourse;
        }

        public Object getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(Object videoAddress) {
            this.videoAddress = videoAddress;
        }

        public Object getBelongType() {
            return belongType;
        }

        public void setBelongType(Object belongType) {
            this.belongType = belongType;
        }

        public String getReffic() {
            return reffic;
        }

        public void setReffic(String reffic) {
            this.reffic = reffic;
        }
    }
}
