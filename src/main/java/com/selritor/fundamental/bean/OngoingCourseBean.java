/*
 * Holds one page of courses, with paging counters kept as ints. Each entry has an id, status code,
 * completion percentage, a joined flag, the topic's id, name and cover URL, and lists of grade and
 * direction names.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class OngoingCourseBean {

    public int currentPage;
    public boolean hasNextPage;
    public int pageSize;
    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public int completedPercent;
        public int courseStatus;
        public int id;
        public boolean joined;
        public String topicCoverUrl;
        public int topicId;
        public String topicName;
        public List<String> gradeNameList;
        public List<String> directionNameList;
    }
}
