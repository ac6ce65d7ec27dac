/*
 * Holds the watch history in three nested levels: the response holds day groups, and each group
 * holds the videos watched that day. Every field is read-only and has no default, so any missing
 * level is null.
 */
package com.selritor.entity;

import java.util.List;

/**
 * Videos watched, grouped by day (videoLogs/listByTimeCount.htm).
 */
public class LearningProcessBean {
    private List<VideoLogMapViewsBean> videoLogMapViews;

    public List<VideoLogMapViewsBean> getVideoLogMapViews() {
        return videoLogMapViews;
    }

    public static class VideoLogMapViewsBean {
        /**
         * A plain string, not parsed into a date here.
         */
        private String dayStr;
        private List<VideoLogViewsBean> videoLogViews;

        public String getDayStr() {
            return dayStr;
        }

        public List<VideoLogViewsBean> getVideoLogViews() {
            return videoLogViews;
        }

        public static class VideoLogViewsBean {
            /**
             * Each entry keeps the topic id next to the name and image, which is what links a
             * watched video back to its topic.
             */
            private String topicId;
            private String videoName;
            private String imageUrl;

            public String getTopicId() {
                return topicId;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
