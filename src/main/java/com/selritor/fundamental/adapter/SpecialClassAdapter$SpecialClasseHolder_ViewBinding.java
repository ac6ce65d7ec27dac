/*
 * Connects a SpecialClasseHolder to the image, title and count views of one row, and unbind sets
 * those holder fields back to null.
 */
package com.selritor.fundamental.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class SpecialClassAdapter$SpecialClasseHolder_ViewBinding implements Unbinder {
  private SpecialClassAdapter.SpecialClasseHolder target;

  @UiThread
  public SpecialClassAdapter$SpecialClasseHolder_ViewBinding(
      SpecialClassAdapter.SpecialClasseHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of a different class.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialClassAdapter.SpecialClasseHolder target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_count = null;
  }
}
