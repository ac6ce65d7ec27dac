/*
 * Binds the five views of a coupon row in PayThePreferentialAdapter.ViewHolder and later releases
 * them. ButterKnife finds this class through the holder's binary name plus _ViewBinding.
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

public class PayThePreferentialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayThePreferentialAdapter.ViewHolder target;

  @UiThread
  public PayThePreferentialAdapter$ViewHolder_ViewBinding(PayThePreferentialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class in item_select_code throws IllegalStateException naming
    // the field, at the moment the holder is created.
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
    target.tvCodeCost = Utils.findRequiredViewAsType(source, R.id.tv_code_cost, "field 'tvCodeCost'", TextView.class);
    target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tvFullReduction'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayThePreferentialAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is nulled by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvCodeTitle = null;
    target.tvCodeTime = null;
    target.tvCodeCost = null;
    target.tvFullReduction = null;
    target.llItem = null;
  }
}
