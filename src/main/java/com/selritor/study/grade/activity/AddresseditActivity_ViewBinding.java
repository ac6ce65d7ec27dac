/*
 * Connects the eight view fields of AddresseditActivity to views in its layout and disconnects
 * them. The two-argument constructor finds each id in the source view and casts it to the field's
 * type, failing at once if a view is absent or of another type. unbind clears the stored target
 * first and then nulls every field, so the activity must not use those views afterwards.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class AddresseditActivity_ViewBinding implements Unbinder {
  private AddresseditActivity target;

  @UiThread
  public AddresseditActivity_ViewBinding(AddresseditActivity target) {
    // Looks views up under the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddresseditActivity_ViewBinding(AddresseditActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_shouhuoren = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'et_shouhuoren'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_addressinfo = Utils.findRequiredViewAsType(source, R.id.et_addressinfo, "field 'et_addressinfo'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddresseditActivity target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail fast.
    this.target = null;

    target.rl_finish = null;
    target.tv_title_name = null;
    target.et_shouhuoren = null;
    target.et_phone = null;
    target.tv_address = null;
    target.et_addressinfo = null;
    target.tv_save = null;
    target.ll_address = null;
  }
}
