/*
 * One page of class notices, read-only. It pairs a reported total with the rows actually held.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A page of class notices (classBBS/getClassBulletinList).
 */
public class getClassBulletinList_bean {
    /**
     * Reported apart from list, so it need not equal list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
