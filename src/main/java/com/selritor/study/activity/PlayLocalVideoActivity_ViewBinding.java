/*
 * Connects PlayLocalVideoActivity's one bound field, the video player, to its view, and clears it
 * again in unbind() using ButterKnife's helpers.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.selritor.R;

public class PlayLocalVideoActivity_ViewBinding implements Unbinder {
  private PlayLocalVideoActivity target;

  @UiThread
  public PlayLocalVideoActivity_ViewBinding(PlayLocalVideoActivity target) {
    // Uses the window's decor view, so the player is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayLocalVideoActivity_ViewBinding(PlayLocalVideoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a StandardGSYVideoPlayer.
    target.mStandardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mStandardGSYVideoPlayer, "field 'mStandardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayLocalVideoActivity target = this.target;
    // unbind() can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStandardGSYVideoPlayer = null;
  }
}
