/*
 * Looks up the five views of a history row by id in the source view and assigns them to the
 * holder; unbind sets the same fields back to null and drops the holder reference.
 */
package com.selritor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class CourseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseHistoryAdapter.ViewHolder target;

  @UiThread
  public CourseHistoryAdapter$ViewHolder_ViewBinding(CourseHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The id keeps its capital A as tv_Answer_number, so it must match the layout and the holder's
    // annotation exactly.
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_Answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleType = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvAnswerNumber = null;
    // Every field assigned in the constructor is cleared here; a field added to one place must be
    // added to the other.
    target.llItem = null;
  }
}
