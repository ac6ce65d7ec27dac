/*
 * Attaches EnrollStudentFragment's views from an inflated layout to its fields and routes five
 * tappable views to its single onClick, then detaches them all again. The constructor looks up
 * each id under the source view, checks its type and stores it on the target. For the five
 * clickable views it also keeps the View here, so unbind can remove the listener later. unbind
 * must be called exactly once; after it the fragment's view fields are null.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class EnrollStudentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EnrollStudentFragment target;

  /**
   * Kept only so unbind can clear this view's listener; the other four click fields below serve
   * the same purpose.
   */
  private View llSchoolClick;

  private View llGradeClick;

  private View llClassClick;

  private View commitEnrollClick;

  private View closeClick;

  @UiThread
  public EnrollStudentFragment_ViewBinding(final EnrollStudentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent from source or the view is not of the given class. A layout
    // without rv_enroll therefore fails here rather than later.
    target.rv_enroll = Utils.findRequiredViewAsType(source, R.id.rv_enroll, "field 'rv_enroll'", RecyclerView.class);
    target.enrolledNameRecyclerView = Utils.findRequiredViewAsType(source, R.id.enrolledNameRecyclerView, "field 'enrolledNameRecyclerView'", RecyclerView.class);
    target.img_school = Utils.findRequiredViewAsType(source, R.id.img_school, "field 'img_school'", ImageView.class);
    target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
    // One lookup serves both the field and the click target: findRequiredView fetches the view
    // once, castView checks that it is a RelativeLayout, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'll_school' and method 'onClick'");
    target.ll_school = Utils.castView(view, R.id.ll_school, "field 'll_school'", RelativeLayout.class);
    llSchoolClick = view;
    // Each debounced listener forwards to the same target.onClick, so onClick has to branch on the
    // view's id; the same holds for ll_grade, ll_class, commitEnroll and closeFragment below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onClick'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", RelativeLayout.class);
    llGradeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'onClick'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", RelativeLayout.class);
    llClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.enroll_f_team = Utils.findRequiredViewAsType(source, R.id.enroll_f_team, "field 'enroll_f_team'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitEnroll, "field 'commitEnroll' and method 'onClick'");
    target.commitEnroll = Utils.castView(view, R.id.commitEnroll, "field 'commitEnroll'", ImageView.class);
    commitEnrollClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named close but the id is closeFragment; the description string uses the field
    // name.
    view = Utils.findRequiredView(source, R.id.closeFragment, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.closeFragment, "field 'close'", ImageView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollStudentFragment target = this.target;
    // Throws on the second call, because the first call sets this.target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_enroll = null;
    target.enrolledNameRecyclerView = null;
    target.img_school = null;
    target.img_grade = null;
    target.ll_school = null;
    target.ll_grade = null;
    target.ll_class = null;
    target.tv_school = null;
    target.tv_grade = null;
    target.tv_class = null;
    target.enroll_f_team = null;
    target.commitEnroll = null;
    target.close = null;

    // The anonymous listeners hold the final target parameter. Removing them therefore releases
    // the fragment from these views, in addition to nulling the fields.
    llSchoolClick.setOnClickListener(null);
    llSchoolClick = null;
    llGradeClick.setOnClickListener(null);
    llGradeClick = null;
    llClassClick.setOnClickListener(null);
    llClassClick = null;
    commitEnrollClick.setOnClickListener(null);
    commitEnrollClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
