/*
 * Connects PerfectActivity's annotated view fields to views in its layout, and later releases
 * them. The constructor looks up each id in a source view, by default the activity window's decor
 * view. It assigns each view to its field with the declared type. unbind clears the stored target
 * and sets every field to null, and can succeed only once.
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
import com.selritor.utils.view.CircleImageView;

public class PerfectActivity_ViewBinding implements Unbinder {
  private PerfectActivity target;

  @UiThread
  public PerfectActivity_ViewBinding(PerfectActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectActivity_ViewBinding(PerfectActivity target, View source) {
    this.target = target;

    // Each lookup is a required one, and the class passed in gives the type that the found view is
    // cast to.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_head_portrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'll_head_portrait'", LinearLayout.class);
    target.ll_students_name = Utils.findRequiredViewAsType(source, R.id.ll_students_name, "field 'll_students_name'", LinearLayout.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.et_students_name = Utils.findRequiredViewAsType(source, R.id.et_students_name, "field 'et_students_name'", EditText.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tv_jiaru = Utils.findRequiredViewAsType(source, R.id.tv_jiaru, "field 'tv_jiaru'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this object's references to the views, so they are not held past
    // unbind.
    target.rl_finish = null;
    target.tv_title_name = null;
    target.ll_head_portrait = null;
    target.ll_students_name = null;
    target.ll_gender = null;
    target.ll_phone = null;
    target.et_students_name = null;
    target.tv_gender = null;
    target.mCircleImageView = null;
    target.tv_jiaru = null;
  }
}
