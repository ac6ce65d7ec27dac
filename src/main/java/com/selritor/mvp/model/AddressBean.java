package com.selritor.mvp.model;

import java.util.List;

/**
 * A level of the region tree (cates/lists.htm with typeKey CityCate): provinces, cities or areas.
 */
public class AddressBean {
    /**
     * There is only a getter and no setter, so this list is filled by parsing and stays null if
     * the reply lacks it.
     */
    private List<CateViewsBean> cateViews;

    public List<CateViewsBean> getCateViews() {
        return cateViews;
    }

    public static class CateViewsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
