package com.selritor.entity;

/**
 * A config text (glConfigs/get.htm), e.g. an agreement; content is HTML.
 */
public class AgreementBean {
    /**
     * This stays null when the response lacks it, so check it before calling getContent.
     */
    private GlConfigViewsBean glConfigViews;

    public GlConfigViewsBean getGlConfigViews() {
        return glConfigViews;
    }

    public static class GlConfigViewsBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
