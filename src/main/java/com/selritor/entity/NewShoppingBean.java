/*
 * Holds the cart as a list of rows, each with the chosen attribute and the full list of attributes
 * to pick from. Only buyCount and select have setters, so the count and the check box are the
 * values the screen changes after parsing; everything else is fixed.
 */
package com.selritor.entity;

import java.util.List;

/**
 * The material-bag cart (materialBagCar/getList).
 */
public class NewShoppingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A cart row: the bag, the chosen attribute, the attributes to choose from and the count.
     * select is the row's check box on screen.
     */
    public static class ListBean {
        private int id;
        private String materialBagId;
        private String name;
        private String img;
        private int buyCount;
        private AttrEntityBean attrEntity;
        /**
         * Reuses the attribute type of getMaterialBag_bean instead of AttrEntityBean, so the
         * chosen attribute and the choices are different classes.
         */
        private List<getMaterialBag_bean.AttrsBean> attrList;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getMaterialBagId() {
            return materialBagId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getBuyCount() {
            return buyCount;
        }

        /**
         * No range check here: a zero or negative count, or one above the stock, is stored as
         * given.
         */
        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public AttrEntityBean getAttrEntity() {
            return attrEntity;
        }

        public List<getMaterialBag_bean.AttrsBean> getAttrList() {
            return attrList;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Starts as false for every parsed row, as nothing sets it during parsing.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class AttrEntityBean {
            private String attrName;
            /**
             * A double, unlike the string prices of the order beans.
             */
            private double discountPrice;
            /**
             * Read-only here; the count setter does not compare against it.
             */
            private int stock;

            public String getAttrName() {
                return attrName;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
