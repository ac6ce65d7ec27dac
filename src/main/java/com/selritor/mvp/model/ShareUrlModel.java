package com.selritor.mvp.model;

/**
 * The page to share the app with (glAppVersions/get/shareUrl.htm).
 */
public class ShareUrlModel {
    /**
     * This stays null when the response has no view; check it before reading url.
     */
    private GlAppVersionViewBean glAppVersionView;

    public GlAppVersionViewBean getGlAppVersionView() {
        return glAppVersionView;
    }

    public static class GlAppVersionViewBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
