/*
 * Connects the five views of a WorkDetailsAdapter row to the holder's fields, and can clear them
 * again. ButterKnife.bind in the holder's constructor creates this object. Its constructor finds
 * each view by id in the inflated row and casts it to the field's type. unbind sets the same five
 * fields back to null.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class WorkDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkDetailsAdapter.ViewHolder target;

  @UiThread
  public WorkDetailsAdapter$ViewHolder_ViewBinding(WorkDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.tv_name_work_details = Utils.findRequiredViewAsType(source, R.id.tv_name_work_details, "field 'tv_name_work_details'", TextView.class);
    target.tv_time_work_details = Utils.findRequiredViewAsType(source, R.id.tv_time_work_details, "field 'tv_time_work_details'", TextView.class);
    target.teacherScore = Utils.findRequiredViewAsType(source, R.id.teacherScore, "field 'teacherScore'", RatingBar.class);
    target.teacherContent = Utils.findRequiredViewAsType(source, R.id.teacherContent, "field 'teacherContent'", TextView.class);
    target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.teacherLayout, "field 'teacherLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_work_details = null;
    target.tv_time_work_details = null;
    target.teacherScore = null;
    target.teacherContent = null;
    target.teacherLayout = null;
  }
}
