/*
 * Holds the amount to pay, the freight and the bags of one order as read-only values. Its bag type
 * is its own nested class, not the one in OrderArrayNewBean.
 */
package com.selritor.entity;

import java.util.List;

/**
 * An order waiting for payment (materialBagOrder/getOrderDetail).
 */
public class OrderDetailsNewBean {
    private String payPrice;
    private String freightPrice;
    private List<MaterialBagsBean> materialBags;

    public String getPayPrice() {
        return payPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public List<MaterialBagsBean> getMaterialBags() {
        return materialBags;
    }

    public static class MaterialBagsBean {
        private String img;
        private String materialBagName;
        private String attrName;
        private int buyCount;
        /**
         * A string here, while the order list stores a bag price as a double.
         */
        private String price;

        public String getImg() {
            return img;
        }

        public String getMaterialBagName() {
            return materialBagName;
        }

        public String getAttrName() {
            return attrName;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public String getPrice() {
            return price;
        }
    }
}
