/*
 * Binds CourseIntroductionFragment's views from its inflated layout and sends clicks on the
 * agreement text, the pay button and the bottom bar to onViewClicked. The fragment's fields are
 * filled in the constructor and cleared in unbind. Its own references to the three clickable views
 * remain, so their listeners can be removed after the fragment's fields are nulled.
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

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CourseIntroductionFragment target;

  private View view2131297575;

  private View view2131297574;

  private View view2131296862;

  @UiThread
  public CourseIntroductionFragment_ViewBinding(final CourseIntroductionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the missing field, when the id is not in the layout or the view
    // has a different type, so binding fails fast rather than leaving a null field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
    target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
    view2131297575 = view;
    // Through the debouncing listener, a second tap that lands before the listener is re-enabled
    // is ignored.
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
    CourseIntroductionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvMoney = null;
    target.tvPayNumber = null;
    target.llLeft = null;
    target.tvPayAgreement = null;
    target.tvPay = null;
    target.llBottom = null;

    // The listeners are detached after the fields are nulled, using the references this class
    // kept, so the views drop their link back to the fragment.
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
