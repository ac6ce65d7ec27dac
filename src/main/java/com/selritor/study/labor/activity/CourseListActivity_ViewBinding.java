/*
 * Binds CourseListActivity's annotated fields and click handler to views in its layout. The
 * one-argument constructor uses the window's decor view as the root; the other looks up each view
 * by id, and Butter Knife's findRequired calls throw when a required view is missing. The back
 * button and the VIP button each get a DebouncingOnClickListener that forwards to
 * onButtknifeClick, and both views are kept so unbind can detach their listeners. unbind clears
 * the stored target before anything else, so a second call throws IllegalStateException, and then
 * sets every bound field to null.
 */
package com.selritor.study.labor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.always.library.pullrecyclerview.PullRecyclerView;
import com.selritor.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private CourseListActivity target;

  private View backBtnView;
  private View vipOpenView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'titleTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_course_list_content, "field 'contentRv'", PullRecyclerView.class);
    target.gradeSpinner = Utils.findRequiredViewAsType(source, R.id.include_course_list_filter1, "field 'gradeSpinner'", ConstraintLayout.class);
    target.projectSpinner = Utils.findRequiredViewAsType(source, R.id.include_course_list_filter2, "field 'projectSpinner'", ConstraintLayout.class);
    target.ll_top_vip = Utils.findRequiredViewAsType(source, R.id.ll_top_vip, "field 'll_top_vip'",LinearLayout.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'",TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'",TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'",TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_course_list_backBtn, "method 'onButtknifeClick'");
    backBtnView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtknifeClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_vip_open, "method 'onButtknifeClick'");
    vipOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtknifeClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentRv = null;
    target.gradeSpinner = null;
    target.projectSpinner = null;
    target.ll_top_vip = null;
    target.tv_new_price = null;
    target.tv_old_price = null;
    target.tv_end_time = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    vipOpenView.setOnClickListener(null);
    vipOpenView = null;
  }
}
