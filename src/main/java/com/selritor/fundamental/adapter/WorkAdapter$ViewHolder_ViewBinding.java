/*
 * Connects a WorkAdapter.ViewHolder to its row views. ButterKnife.bind in the holder finds this
 * class by its name. The constructor looks up the title, number and row layout under the source
 * view and stores them in the holder. unbind clears those fields and its own reference to the
 * holder. It may run only once.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

/**
 * Binds the row, number and title views of item_work_list for WorkAdapter.
 */
public class WorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.ViewHolder target;

  @UiThread
  public WorkAdapter$ViewHolder_ViewBinding(WorkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_work_list_title, "field 'titleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_work_list_number, "field 'numberTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_work_list, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.numberTv = null;
    target.itemLayout = null;
  }
}
