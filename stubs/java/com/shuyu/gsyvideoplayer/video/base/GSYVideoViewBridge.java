package com.shuyu.gsyvideoplayer.video.base;

/** Stand-in for GSYVideoPlayer's GSYVideoViewBridge: the playback manager as the players see it. */
public interface GSYVideoViewBridge {

    boolean isPlaying();

    long getCurrentPosition();

    GSYBaseVideoPlayer listener();

    void setListener(GSYBaseVideoPlayer player);
}
