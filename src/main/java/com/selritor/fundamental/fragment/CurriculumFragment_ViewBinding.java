/*
 * Binds CurriculumFragment's seven view fields to views found by id in the source view, after the
 * base binding has bound its own fields, and sets them back to null on unbind. unbind works once
 * per binding; a second call throws.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class CurriculumFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is of another type, so the layout must contain all seven ids.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_subjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'll_subjects'", LinearLayout.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    target.img_subjects = Utils.findRequiredViewAsType(source, R.id.img_subjects, "field 'img_subjects'", ImageView.class);
    target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
    target.tv_subjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tv_subjects'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind reaches the exception.
    // The base binding is unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.ll_subjects = null;
    target.ll_grade = null;
    target.img_subjects = null;
    target.img_grade = null;
    target.tv_subjects = null;
    target.tv_grade = null;

    super.unbind();
  }
}
