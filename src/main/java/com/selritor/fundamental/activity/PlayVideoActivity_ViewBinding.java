/*
 * Binds PlayVideoActivity's player field to the view with id mDanmakuVideoPlayer and clears that
 * field on unbind. By default the view is looked up in the activity window's decor view.
 */
package com.selritor.fundamental.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.DanmakuVideoPlayer;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or has another type, and the field name
    // string is used in that error.
    target.mDanmakuVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mDanmakuVideoPlayer, "field 'mDanmakuVideoPlayer'", DanmakuVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDanmakuVideoPlayer = null;
  }
}
