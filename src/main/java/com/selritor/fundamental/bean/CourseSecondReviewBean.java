/*
 * Holds one page of replies, with paging counters kept as strings and a flag for a further page.
 * Each reply entry carries its text, author details, a creation time as a long, and a reviewId.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class CourseSecondReviewBean {

    public String currentPage;
    public boolean hasNextPage;
    public String pageSize;
    public String total;
    public List<DiscussListBean> list;

    public static class DiscussListBean {

        public String content;
        public int courseId;
        public long createTime;
        public String headerUrl;
        public int id;
        public String nickname;
        public int reviewId;
        public String userId;
    }
}
