/*
 * Holds one page of discussion posts, with paging counters kept as strings. Each post has its
 * content, author fields, a creation time, an images string, and an optional nested
 * CourseSecondReviewBean page.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class DiscussBean {

    public String currentPage;
    public boolean hasNextPage;
    public String pageSize;
    public String total;
    public List<DiscussListBean> list;

    public static class DiscussListBean {

        /**
         * Starts false on every new instance.
         */
        public boolean isLoad = false;
        public String content;
        public int courseId;
        public long createTime;
        public String headerUrl;
        public int id;
        public String nickname;
        public String userId;
        public String username;
        public String images;
        public CourseSecondReviewBean courseSecondReviewBean;
    }
}
