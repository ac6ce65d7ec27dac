package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Stand-in for GSYVideoPlayer's LockClickListener: the lock button was tapped; lock is the new state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
