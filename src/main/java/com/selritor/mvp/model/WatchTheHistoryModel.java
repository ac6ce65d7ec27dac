/*
 * Holds the history rows plus a client-side select flag for each. The screen toggles the flag
 * through the only setter, while every other field stays read-only.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * The user's watch history (videoLogs/list.htm).
 */
public class WatchTheHistoryModel {
    private List<VideoLogViewsBean> videoLogViews;

    public List<VideoLogViewsBean> getVideoLogViews() {
        return videoLogViews;
    }

    /**
     * A watched video; startTime is epoch milliseconds, videoLength seconds; select is the row's
     * check box on screen.
     */
    public static class VideoLogViewsBean {
        private String id;
        private String topicId;
        private String videoName;
        private String imageUrl;
        /**
         * Example: a videoLength of 3725 seconds divided by 3600 gives 1 hour with 125 seconds
         * left over, and 125 divided by 60 gives 2 minutes and 5 seconds.
         */
        private long videoLength;
        private String startTime;
        /**
         * Defaults to false until setSelect is called.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getVideoLength() {
            return videoLength;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
