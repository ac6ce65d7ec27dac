/*
 * One page of material bags: a reported total and the rows held. It is filled only reflectively,
 * since no setters exist.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A page of material bags (v2/materialBag/getMaterialBagList).
 */
public class getMaterialBagList_bean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String coverUrl;
        /**
         * Both prices are text as received; which of the two to show is left to the caller.
         */
        private String price;
        private String discountPrice;
        /**
         * The only numeric field in a row.
         */
        private int buyCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
