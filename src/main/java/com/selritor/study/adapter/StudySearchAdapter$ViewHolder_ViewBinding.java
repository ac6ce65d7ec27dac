/*
 * Connects a StudySearchAdapter.ViewHolder to its layout: the constructor finds six views by id
 * and assigns them to the holder's fields, and unbind sets those fields back to null. Each lookup
 * is required, so a missing id or a view of the wrong type throws with the field name in the
 * message.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class StudySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudySearchAdapter.ViewHolder target;

  @UiThread
  public StudySearchAdapter$ViewHolder_ViewBinding(StudySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySearchAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding holds no reference to the holder after
    // unbind.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvVideoLength = null;
    target.llItem = null;
  }
}
