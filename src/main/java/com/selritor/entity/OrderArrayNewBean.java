/*
 * Holds one page of orders, each with its freight details and the bags it contains. Every field is
 * read-only, so the class only carries parsed values and derives none of them. The order status
 * stays a raw number.
 */
package com.selritor.entity;

import java.util.List;

/**
 * A page of the user's material-bag orders (materialBagOrder/getList).
 */
public class OrderArrayNewBean {
    /**
     * Only read here; the class does not derive it from the list.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An order: status, freight and the bags in it.
     */
    public static class ListBean {
        private int id;
        /**
         * A raw number with no mapping in this class to a state name.
         */
        private int status;
        /**
         * Kept as a string, while each bag's price below is a double, so adding them needs a
         * conversion.
         */
        private String freightPrice;
        private String freightCompany;
        private String freightNumber;
        private List<MaterialBagsBean> materialBags;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public String getFreightCompany() {
            return freightCompany;
        }

        public String getFreightNumber() {
            return freightNumber;
        }

        public List<MaterialBagsBean> getMaterialBags() {
            return materialBags;
        }

        /**
         * A separate nested class from the one in OrderDetailsNewBean, even though both describe
         * bags in an order.
         */
        public static class MaterialBagsBean {
            private String materialBagId;
            private String img;
            private String materialBagName;
            private String attrName;
            private int buyCount;
            /**
             * A double, so sums of several prices can show rounding errors such as 0.1 + 0.2
             * giving 0.30000000000000004.
             */
            private double price;

            public String getMaterialBagId() {
                return materialBagId;
            }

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

            public double getPrice() {
                return price;
            }
        }
    }
}
