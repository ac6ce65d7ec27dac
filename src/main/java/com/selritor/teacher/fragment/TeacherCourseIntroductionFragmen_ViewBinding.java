/*
 * Binds the seven view fields of TeacherCourseIntroductionFragmen by id and routes clicks on
 * tv_pay_agreement, tv_pay and ll_bottom to onViewClicked. Unbinding clears the fields and removes
 * those click listeners.
 */
package com.selritor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class TeacherCourseIntroductionFragmen_ViewBinding implements Unbinder {
  private TeacherCourseIntroductionFragmen target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the three fields differ only by
   * their numeric suffix.
   */
  private View view2131296862;

  private View view2131297575;

  private View view2131297574;

  @UiThread
  public TeacherCourseIntroductionFragmen_ViewBinding(final TeacherCourseIntroductionFragmen target,
      View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
    target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    view2131297575 = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double tap
    // does not start the purchase screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseIntroductionFragmen target = this.target;
    // Unbinding works only once. A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvMoney = null;
    target.tvPayNumber = null;
    target.llLeft = null;
    target.tvPayAgreement = null;
    target.tvPay = null;
    target.llBottom = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
