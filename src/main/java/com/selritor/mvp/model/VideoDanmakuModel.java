/*
 * Holds the list of danmaku for one video, each reduced to its text content. The list is null if
 * nothing fills it.
 */
package com.selritor.mvp.model;

import java.util.List;

/**
 * Danmaku of a video (videosBarrages/list.htm).
 */
public class VideoDanmakuModel {
    private List<VideosBarrageViewsBean> videosBarrageViews;

    public List<VideosBarrageViewsBean> getVideosBarrageViews() {
        return videosBarrageViews;
    }

    public static class VideosBarrageViewsBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
