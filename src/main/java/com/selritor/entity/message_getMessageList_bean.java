/*
 * One page of the user's messages. It carries both a total and a has-next-page flag, and its rows
 * hold an id, a title, a time and a read marker.
 */
package com.selritor.entity;

import java.util.List;

/**
 * The user's messages (message/getMessageList).
 */
public class message_getMessageList_bean {
    /**
     * A total and a flag are both given, so a caller can page by either.
     */
    private int total;
    private boolean hasNextPage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A message; see is "N" while unread.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String createTime;
        /**
         * A text flag, not a boolean, compared against "N".
         */
        private String see;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSee() {
            return see;
        }
    }
}
