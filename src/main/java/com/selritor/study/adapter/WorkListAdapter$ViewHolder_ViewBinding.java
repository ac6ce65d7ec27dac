/*
 * Connects the title, submission-count and container views of a WorkListAdapter.ViewHolder to an
 * inflated work-list row, and can release them once. The constructor assigns each looked-up view
 * into the holder. unbind clears its stored holder first and then nulls the three fields.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class WorkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkListAdapter.ViewHolder target;

  @UiThread
  public WorkListAdapter$ViewHolder_ViewBinding(WorkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has a different
    // type, so the row layout must contain all three ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_work_list_title, "field 'titleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_work_list_number, "field 'numberTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_work_list, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.numberTv = null;
    target.itemLayout = null;
  }
}
