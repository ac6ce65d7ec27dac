/*
 * Binds CourseIntroductionFragmentNew's views from an inflated layout and routes clicks on three
 * of them to its onViewClicked, then undoes all of this in unbind. The constructor looks up each
 * required view by id and assigns it to the fragment's field. For each clickable view it also
 * keeps its own reference, so that unbind can remove the listener after the fragment's fields are
 * cleared.
 */
package com.selritor.study.fragment;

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

public class CourseIntroductionFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseIntroductionFragmentNew target;

  private View view2131297575;

  private View view2131297574;

  private View view2131296862;

  @UiThread
  public CourseIntroductionFragmentNew_ViewBinding(final CourseIntroductionFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so the layout must contain all seven ids.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
    target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    view2131297575 = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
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
    CourseIntroductionFragmentNew target = this.target;
    // A second unbind throws IllegalStateException instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvMoney = null;
    target.tvPayNumber = null;
    target.llLeft = null;
    target.tvPayAgreement = null;
    target.tvPay = null;
    target.llBottom = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
