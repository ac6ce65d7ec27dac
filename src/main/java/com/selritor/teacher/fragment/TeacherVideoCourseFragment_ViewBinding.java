/*
 * Connects TeacherVideoCourseFragment's view fields to views in the inflated layout by id, and
 * routes clicks on the agreement and pay views to onViewClicked. unbind reverses all of it, and
 * the base class handles the inherited list bindings before and after.
 */
package com.selritor.teacher.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class TeacherVideoCourseFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private TeacherVideoCourseFragment target;

  private View tvPayAgreementView;

  private View tvPayView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must contain all six ids.
   */
  @UiThread
  public TeacherVideoCourseFragment_ViewBinding(final TeacherVideoCourseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // One lookup serves both the field and the listener, which is why the error label names both.
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
    target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    tvPayAgreementView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, which stops
    // a double tap on pay from opening two purchase screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Kept so that unbind can detach the listener from this exact view.
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherVideoCourseFragment target = this.target;
    // A null target means unbind already ran; a second call fails here and does not silently clear
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPayNumber = null;
    target.llLeft = null;
    target.tvPayAgreement = null;
    target.tvPay = null;
    target.llBottom = null;

    tvPayAgreementView.setOnClickListener(null);
    tvPayAgreementView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    // Base bindings are cleared last, after this level's fields and listeners.
    super.unbind();
  }
}
