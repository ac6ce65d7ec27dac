/*
 * Connects FamilyAddressActivity's five address EditText fields to the views in its layout. The
 * constructors look each one up by id and assign it to the activity. unbind clears those fields
 * and the binding's reference to the activity, and it can run once only.
 */
package com.selritor.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class FamilyAddressActivity_ViewBinding implements Unbinder {
  private FamilyAddressActivity target;

  @UiThread
  public FamilyAddressActivity_ViewBinding(FamilyAddressActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyAddressActivity_ViewBinding(FamilyAddressActivity target, View source) {
    this.target = target;

    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.edContactPhone = Utils.findRequiredViewAsType(source, R.id.ed_contact_phone, "field 'edContactPhone'", EditText.class);
    target.edRegionInfo = Utils.findRequiredViewAsType(source, R.id.ed_region_info, "field 'edRegionInfo'", EditText.class);
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    target.edZipCode = Utils.findRequiredViewAsType(source, R.id.ed_zip_code, "field 'edZipCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAddressActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContact = null;
    target.edContactPhone = null;
    target.edRegionInfo = null;
    target.edDetailAddress = null;
    target.edZipCode = null;
  }
}
