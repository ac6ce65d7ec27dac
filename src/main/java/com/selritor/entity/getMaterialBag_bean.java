/*
 * Read-only detail of one material bag. It holds the name, the delivery cost and note, a list of
 * image strings and the purchasable variants. Each variant carries its own price, discount price,
 * stock and the coins and course that come with it, so price and stock depend on which variant is
 * chosen, not on the bag.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A material bag's details (v2/materialBag/getMaterialBagDetail); description is HTML.
 */
public class getMaterialBag_bean {
    private String name;
    private String description;
    /**
     * Delivery cost is text, like the prices, and is not added to any price here.
     */
    private String expressCost;
    private String expressDesc;
    /**
     * Plain strings, one per image, in the order received.
     */
    private List<String> imgs;
    private List<AttrsBean> attrs;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getExpressCost() {
        return expressCost;
    }

    public String getExpressDesc() {
        return expressDesc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    /**
     * A buyable variant of the bag, with the coins and course it gives.
     */
    public static class AttrsBean {
        private int attrId;
        private String attrName;
        private String price;
        private String discountPrice;
        /**
         * Stock is kept per variant, so one variant can run out while another can still be bought.
         */
        private int stock;
        private int giveCoin;
        /**
         * Text, while giveCoin is an int; the two rewards are typed differently.
         */
        private String giveCourse;

        public int getAttrId() {
            return attrId;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getStock() {
            return stock;
        }

        public int getGiveCoin() {
            return giveCoin;
        }

        public String getGiveCourse() {
            return giveCourse;
        }
    }
}
