package com.selritor.mvp.model;

import java.util.List;

/**
 * Banners of the home page (banners/lists.htm).
 */
public class BannersModel {
    /**
     * The list keeps the order of the reply, since nothing here sorts it. It is null if the reply
     * has none.
     */
    private List<BannerViewsBean> bannerViews;

    public List<BannerViewsBean> getBannerViews() {
        return bannerViews;
    }

    /**
     * A banner image and the page it opens.
     */
    public static class BannerViewsBean {
        private String imageUrl;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
