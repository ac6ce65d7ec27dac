/*
 * Connects JobSharingThemeActivity's view fields to the views in its layout and later clears them.
 * Each field is looked up by id under the given root, which by default is the window's decor view.
 * findRequiredViewAsType fails, naming the quoted field, when the view is missing or of another
 * type. unbind drops the activity reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobSharingThemeActivity_ViewBinding implements Unbinder {
  private JobSharingThemeActivity target;

  @UiThread
  public JobSharingThemeActivity_ViewBinding(JobSharingThemeActivity target) {
    // The decor view only contains the layout once the content view is set, which onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSharingThemeActivity_ViewBinding(JobSharingThemeActivity target, View source) {
    this.target = target;

    target.FlowlayoutType = Utils.findRequiredViewAsType(source, R.id.flowlayout_type, "field 'FlowlayoutType'", TagFlowLayout.class);
    target.FlowlayoutSubjects = Utils.findRequiredViewAsType(source, R.id.flowlayout_subjects, "field 'FlowlayoutSubjects'", TagFlowLayout.class);
    target.FlowlayoutGrade = Utils.findRequiredViewAsType(source, R.id.flowlayout_grade, "field 'FlowlayoutGrade'", TagFlowLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llSubjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'llSubjects'", LinearLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSharingThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the null check above catches any repeated unbind.
    this.target = null;

    target.FlowlayoutType = null;
    target.FlowlayoutSubjects = null;
    target.FlowlayoutGrade = null;
    target.llType = null;
    target.llSubjects = null;
    target.llGrade = null;
    target.tvSelectTip = null;
  }
}
