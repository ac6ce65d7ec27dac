package com.selritor.mvp.model;

/**
 * The newer app version, if any (glAppVersions/get/versonCode.htm); url is where to get it.
 */
public class AppVersionViewModel {
    /**
     * Read-only, and url is the only field of the version record kept.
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
