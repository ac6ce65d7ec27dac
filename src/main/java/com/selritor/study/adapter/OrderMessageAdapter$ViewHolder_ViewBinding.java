/*
 * Fills and clears the view fields of OrderMessageAdapter.ViewHolder by looking up each id on the
 * item view. The constructor runs once per holder and fills eight fields. unbind nulls those same
 * fields and may succeed only once per binding.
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

public class OrderMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMessageAdapter.ViewHolder target;

  @UiThread
  public OrderMessageAdapter$ViewHolder_ViewBinding(OrderMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class. The quoted field name goes into that error message.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's references are dropped so it no longer keeps the row's views alive.
    target.llItem = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPayTime = null;
    target.llPayMoney = null;
    target.tvGoPay = null;
    target.tvMessage = null;
  }
}
