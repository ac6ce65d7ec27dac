/*
 * ButterKnife view binding for SelectCodeAdapter.ViewHolder. The constructor looks up each
 * annotated view inside the row's view and stores it in the holder's field, and unbind sets all
 * these fields back to null.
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

public class SelectCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCodeAdapter.ViewHolder target;

  @UiThread
  public SelectCodeAdapter$ViewHolder_ViewBinding(SelectCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and the
    // quoted field name goes into that error message.
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    target.tvCodeCost = Utils.findRequiredViewAsType(source, R.id.tv_code_cost, "field 'tvCodeCost'", TextView.class);
    target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tvFullReduction'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.overDue = Utils.findRequiredViewAsType(source, R.id.overDue, "field 'overDue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCodeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeTitle = null;
    target.tvCodeTime = null;
    target.tvCodeCost = null;
    target.tvFullReduction = null;
    target.llItem = null;
    target.iv_select = null;
    target.overDue = null;
  }
}
