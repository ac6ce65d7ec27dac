/*
 * Connects PaymentOrderTwoActivity's @BindView fields to their views and routes clicks on
 * img_zhifubao and ll_pay to its onViewClicked, using ButterKnife's helpers. The constructor fills
 * the fields from a source view, and unbind() empties them again and removes both click listeners.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class PaymentOrderTwoActivity_ViewBinding implements Unbinder {
  private PaymentOrderTwoActivity target;

  /**
   * The two clicked views are kept so that unbind() can remove their listeners after the target's
   * fields are nulled.
   */
  private View imgZhifubaoClickView;

  private View llPayClickView;

  @UiThread
  public PaymentOrderTwoActivity_ViewBinding(PaymentOrderTwoActivity target) {
    // Uses the window's decor view as the source, so the ids are searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderTwoActivity_ViewBinding(final PaymentOrderTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the source, naming the field in its
    // message, so a layout missing any of these six ids fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.idMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'idMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhifubao, "field 'imgZhifubao' and method 'onViewClicked'");
    target.imgZhifubao = Utils.castView(view, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    imgZhifubaoClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderTwoActivity target = this.target;
    // A second unbind() throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.idMoney = null;
    target.imgZhifubao = null;
    target.tvZhifubao = null;
    target.llPay = null;
    target.relBottom = null;

    imgZhifubaoClickView.setOnClickListener(null);
    imgZhifubaoClickView = null;
    llPayClickView.setOnClickListener(null);
    llPayClickView = null;
  }
}
