/*
 * Binds the school screen's address label and school input to the activity's fields, and routes
 * address taps to onViewClicked through a debouncing listener. Unbind clears those fields and the
 * listener, and may be called only once.
 */
package com.selritor.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class UpdataInfoEdittextActivity_ViewBinding implements Unbinder {
  private UpdataInfoEdittextActivity target;

  private View tvAddressView;

  @UiThread
  public UpdataInfoEdittextActivity_ViewBinding(UpdataInfoEdittextActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataInfoEdittextActivity_ViewBinding(final UpdataInfoEdittextActivity target,
      View source) {
    this.target = target;

    View view;
    // The address view is required, and the lookup fails if the layout lacks it. It is kept so
    // unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edSchool = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'edSchool'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataInfoEdittextActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.edSchool = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
