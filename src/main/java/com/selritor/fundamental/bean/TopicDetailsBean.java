/*
 * Holds the full details of one topic: its names, cover and image URLs, category, keyword,
 * summary, school and grade fields, copy counters, owner ids, and a list of direction pairs.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class TopicDetailsBean {

    public String coverUrl;
    public String direction;
    public String grades;
    public String directionFirst;
    public String directionSecond;
    /**
     * Typed as Object, so any value shape fits and code reading these must check the type before
     * casting.
     */
    public Object directionFirstId;
    public Object directionSecondId;
    public int id;
    public String category;
    public int coverId;
    public String topicName;
    public String imageUrl;
    public String keyword;
    public String categoryName;
    public String summary;
    public int userType;
    public int userCopyCount;
    public String activityTime;
    public String belongSchool;
    public String school;
    public String useLevels;
    public int copyTimes;
    public String teacherId;
    public String username;
    public List<TopicDirectionsBean> topicDirections;

    /**
     * Here directionFirst and directionSecond are ints, while the outer class keeps its fields of
     * the same names as Strings. The three id fields remain Object.
     */
    public static class TopicDirectionsBean {

        public Object topicId;
        public Object userId;
        public Object id;
        public int directionFirst;
        public int directionSecond;
    }
}
