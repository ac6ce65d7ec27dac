/*
 * Binds CashCouponFragment's input field and confirm button to the inflated layout and routes
 * confirm clicks to onViewClicked through a debounced listener. unbind nulls both fields and
 * detaches the listener; a second call throws because target is already null.
 */
package com.selritor.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class CashCouponFragment_ViewBinding implements Unbinder {
  private CashCouponFragment target;

  private View tvOkView;

  @UiThread
  public CashCouponFragment_ViewBinding(final CashCouponFragment target, View source) {
    this.target = target;

    View view;
    target.edConversionCode = Utils.findRequiredViewAsType(source, R.id.ed_conversion_code, "field 'edConversionCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edConversionCode = null;
    target.tvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
