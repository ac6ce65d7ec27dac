/*
 * Adds the grade strip RecyclerView to the bindings that BaseListFragment_ViewBinding makes for
 * JobSubmissionListFragment. unbind clears it before the base class clears its own fields, and a
 * second unbind throws.
 */
package com.selritor.practice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class JobSubmissionListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private JobSubmissionListFragment target;

  @UiThread
  public JobSubmissionListFragment_ViewBinding(JobSubmissionListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.mRecyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_grade, "field 'mRecyclerViewGrade'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobSubmissionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewGrade = null;

    super.unbind();
  }
}
