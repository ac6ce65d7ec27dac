/*
 * Connects AddClassActivity's four view fields to views in its layout and disconnects them again.
 * The constructor looks up each id in the source view and casts it, failing at once if a view is
 * absent or of another type. unbind nulls the fields and may run only once.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class AddClassActivity_ViewBinding implements Unbinder {
  private AddClassActivity target;

  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.tv_jiaru = Utils.findRequiredViewAsType(source, R.id.tv_jiaru, "field 'tv_jiaru'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.tv_title_name = null;
    target.edit_code = null;
    target.tv_jiaru = null;
  }
}
