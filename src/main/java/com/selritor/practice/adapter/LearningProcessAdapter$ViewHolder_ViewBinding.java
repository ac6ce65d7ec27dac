/*
 * Connects a LearningProcessAdapter.ViewHolder to its preview image and three text views by id.
 * unbind drops the holder reference and then sets the four fields to null.
 */
package com.selritor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class LearningProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearningProcessAdapter.ViewHolder target;

  @UiThread
  public LearningProcessAdapter$ViewHolder_ViewBinding(LearningProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or holds a
    // different view class, so learning_process_item must define all four.
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_video_subtitle, "field 'tvVideoSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningProcessAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoPreview = null;
    target.tvVideoTime = null;
    target.tvVideoTitle = null;
    target.tvVideoSubtitle = null;
  }
}
