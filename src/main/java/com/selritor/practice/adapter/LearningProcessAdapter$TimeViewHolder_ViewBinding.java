/*
 * Connects a LearningProcessAdapter.TimeViewHolder to its one text view by id, and releases it in
 * unbind.
 */
package com.selritor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class LearningProcessAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private LearningProcessAdapter.TimeViewHolder target;

  @UiThread
  public LearningProcessAdapter$TimeViewHolder_ViewBinding(LearningProcessAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout has no tv_video_time or that view is
    // not a TextView.
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningProcessAdapter.TimeViewHolder target = this.target;
    // target is cleared first, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTime = null;
  }
}
