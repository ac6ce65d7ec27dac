/*
 * Connects the five views of an address row to the fields of an AddressAdapter.AddressViewHolder,
 * then clears them again. The constructor finds each view by resource id inside the row's root
 * view and stores it in the holder. unbind nulls every field. Each binding instance can be unbound
 * once only.
 */
package com.selritor.study.grade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the requested class. The quoted field name goes into that error message.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_addree = Utils.findRequiredViewAsType(source, R.id.tv_addree, "field 'tv_addree'", TextView.class);
    target.tv_delete_address = Utils.findRequiredViewAsType(source, R.id.tv_delete_address, "field 'tv_delete_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind call fails at the null check
    // above instead of running twice.
    this.target = null;

    target.iv_select = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_addree = null;
    target.tv_delete_address = null;
  }
}
