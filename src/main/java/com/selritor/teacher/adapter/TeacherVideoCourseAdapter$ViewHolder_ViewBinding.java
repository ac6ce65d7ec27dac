/*
 * Fills the four row views of TeacherVideoCourseAdapter.ViewHolder from the item layout by
 * resource id, and nulls them on unbind. Each lookup is required, so a missing or mistyped view
 * throws while the holder is being built.
 */
package com.selritor.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class TeacherVideoCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherVideoCourseAdapter.ViewHolder target;

  @UiThread
  public TeacherVideoCourseAdapter$ViewHolder_ViewBinding(TeacherVideoCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherVideoCourseAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTitle = null;
    target.tvStudy = null;
    target.llItem = null;
  }
}
