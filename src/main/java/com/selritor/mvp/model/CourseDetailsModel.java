/*
 * Serializable holder for one topic that reuses LaborTechnologyModel.BbsTopicViewsBean. It also
 * defines VideoViewsBean, the video entry type that BbsTopicViewsBean lists in videoViews. The two
 * classes therefore rely on each other's nested types.
 */
package com.selritor.mvp.model;

import java.io.Serializable;

public class CourseDetailsModel implements Serializable {
    /**
     * Java serialization of this object also writes this bean, so BbsTopicViewsBean must itself
     * stay Serializable.
     */
    private LaborTechnologyModel.BbsTopicViewsBean bbsTopicView;

    public LaborTechnologyModel.BbsTopicViewsBean getBbsTopicView() {
        return bbsTopicView;
    }

    public void setBbsTopicView(LaborTechnologyModel.BbsTopicViewsBean bbsTopicView) {
        this.bbsTopicView = bbsTopicView;
    }

    /**
     * Must stay Serializable because BbsTopicViewsBean, which is Serializable, holds a list of
     * these.
     */
    public static class VideoViewsBean implements Serializable {

        /**
         * Kept as a string next to videoLength; nothing here converts between the two.
         */
        private String videoLengthSecond;

        private String id;
        private String videoName;
        private String isFree;
        private String videoAddress;
        /**
         * Typed Object, so it takes whatever value it is given, and readers must check its type
         * before using it.
         */
        private Object time;
        private String videoLength;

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

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }
    }
}
