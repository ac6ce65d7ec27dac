package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Project or column categories (cates/lists.htm), passed on to the screens they open.
 */
public class SearchProjectModel implements Serializable {
    /**
     * This is Serializable so it can be handed to other screens, which needs CateViewsBean to stay
     * Serializable too.
     */
    private List<CateViewsBean> cateViews;

    public List<CateViewsBean> getCateViews() {
        return cateViews;
    }

    /**
     * A category; isShow is a "Y"/"N" style flag, key a fixed code some screens test.
     */
    public static class CateViewsBean implements Serializable {
        private String id;
        private String name;
        private String key;
        private String imageUrl;
        /**
         * This is a String; compare it with equals, which also copes with null.
         */
        private String isShow;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsShow() {
            return isShow;
        }
    }
}
