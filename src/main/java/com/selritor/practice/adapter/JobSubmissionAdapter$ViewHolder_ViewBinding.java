/*
 * Connects a JobSubmissionAdapter.ViewHolder to its row views by id, and later disconnects them.
 * The constructor fills each of the holder's ten view fields from the inflated row. unbind first
 * drops the holder reference and then sets the same ten fields to null.
 */
package com.selritor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.countdown.CountdownView;

public class JobSubmissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobSubmissionAdapter.ViewHolder target;

  @UiThread
  public JobSubmissionAdapter$ViewHolder_ViewBinding(JobSubmissionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view there has a different class. The row layout must therefore contain all ten ids with
    // these exact view types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'tvCourseGrade'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvTheCountdown = Utils.findRequiredViewAsType(source, R.id.tv_the_countdown, "field 'tvTheCountdown'", CountdownView.class);
    target.llTheCountdown = Utils.findRequiredViewAsType(source, R.id.ll_the_countdown, "field 'llTheCountdown'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSubmissionAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails right here
    // instead of touching a released holder. @CallSuper requires any subclass that overrides
    // unbind to call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseGrade = null;
    target.imgType = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvScore = null;
    target.llMore = null;
    target.tvTheCountdown = null;
    target.llTheCountdown = null;
    target.llItem = null;
  }
}
