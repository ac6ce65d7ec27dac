/*
 * Connects SelectCodeFragment's annotated fields to views in the given layout and sends clicks on
 * the back area and both tab labels to its onViewClicked. The constructor looks up each view by id
 * as a required view and casts it to the field's type. For each clickable view it keeps a
 * reference, so unbind can detach that listener. unbind may run once: it drops the target, nulls
 * every bound field and removes the three click listeners.
 */
package com.selritor.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class SelectCodeFragment_ViewBinding implements Unbinder {
  private SelectCodeFragment target;

  private View llBackView;
  private View tvCouponsView;
  private View tvCashCouponView;

  @UiThread
  public SelectCodeFragment_ViewBinding(final SelectCodeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so the layout must contain all six ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    tvCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_coupon, "field 'tvCashCoupon' and method 'onViewClicked'");
    target.tvCashCoupon = Utils.castView(view, R.id.tv_cash_coupon, "field 'tvCashCoupon'", TextView.class);
    tvCashCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCodeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvCoupons = null;
    target.tvCashCoupon = null;
    target.rlTitle = null;
    target.contentView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCouponsView.setOnClickListener(null);
    tvCouponsView = null;
    tvCashCouponView.setOnClickListener(null);
    tvCashCouponView = null;
  }
}
