/*
 * One page of courseware orders. The outer object says whether more pages follow and holds the
 * rows. There are no setters or constructors, so the fields can only be filled reflectively, as a
 * JSON parser does, and they stay read-only to callers.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A page of courseware orders (teacher/courseware/getBuyOrderBean).
 */
public class getBuyOrderBean_bean {
    /**
     * Paging is signalled by this flag alone; the page carries no total count.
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
        private String orderNum;
        private String bagName;
        private String coverUrl;
        /**
         * Kept as the text that was received; nothing here parses it as a number.
         */
        private String price;
        private int status;
        private int type;
        private String createTime;

        public String getOrderNum() {
            return orderNum;
        }

        public String getBagName() {
            return bagName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
