/*
 * One page of courseware the user has bought. A flag tells whether more pages follow, and each
 * read-only row describes one item with its cover, grade, category, price and time.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A page of bought courseware (teacher/courseware/getMyCoursewareOrderList).
 */
public class getMyCoursewareOrderList_bean {
    /**
     * As with the other order pages, paging uses only this flag, with no total.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The courseware identifier of the row, kept as text.
         */
        private String cid;
        private String title;
        private String coverUrl;
        private String gradeName;
        private String cateName;
        /**
         * The price is text as received; nothing here does arithmetic on it.
         */
        private String price;
        private String createTime;

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getCateName() {
            return cateName;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
