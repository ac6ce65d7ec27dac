package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: remembers which player has the (simulated)
 * playback; nothing is decoded or drawn.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Leaves the fullscreen player shown in this activity, if any (onQuitFullscreen is called).
     * @return true when a fullscreen player was closed
     */
    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.backFromWindowFull(context);
    }

    @Override
    public boolean isPlaying() {
        GSYBaseVideoPlayer player = listener;
        return player != null && player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }

    @Override
    public long getCurrentPosition() {
        GSYBaseVideoPlayer player = listener;
        return player == null ? 0 : player.getCurrentPositionWhenPlaying();
    }

    @Override
    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    @Override
    public void setListener(GSYBaseVideoPlayer player) {
        this.listener = player;
    }
}
