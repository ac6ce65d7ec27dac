/*
 * Holds one courseware course with its lessons. The course-level fields describe it, vip and
 * purchase tell whether the user may watch every lesson, and videoList carries the lessons. Both
 * this class and VideoListBean are Serializable, so the whole course, list included, can be
 * serialized together.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A courseware course (background/courseware/getDetail): des is HTML, isCollect is "0" or "1", vip
 * and purchase say whether the user may watch every lesson.
 */
public class CourseDetailBean implements Serializable {
    private String id;
    private String subject;
    private String des;
    private String cateName;
    private String gradeName;
    /**
     * A whole number here, unlike CourseMaterialsBean, which keeps its price as a String.
     */
    private int price;
    private int studyNum;
    /**
     * It is a String, so test it with "1".equals(isCollect) rather than as a boolean.
     */
    private String isCollect;
    private boolean vip;
    private boolean purchase;
    private List<VideoListBean> videoList;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDes() {
        return des;
    }

    public String getCateName() {
        return cateName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getPrice() {
        return price;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isPurchase() {
        return purchase;
    }

    /**
     * This is the only setter, so purchase is the one field that can be changed after parsing, for
     * example set to true without fetching the course again.
     */
    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * A lesson; isFree is "1" for a free lesson.
     */
    public static class VideoListBean implements Serializable {
        private String id;
        private String videoName;
        private String url;
        private String videoUrl;
        /**
         * Minutes and seconds are separate Strings, so parse both before doing arithmetic: "3" and
         * "5" give 3 * 60 + 5 = 185 seconds.
         */
        private String minutes;
        private String seconds;
        private String isFree;

        public String getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getMinutes() {
            return minutes;
        }

        public String getSeconds() {
            return seconds;
        }

        public String getIsFree() {
            return isFree;
        }
    }
}
