/*
 * Connects a PracticeFragment to its layout. The constructor finds the four entry rows, assigns
 * them to the fragment, and sends their clicks through a debouncing listener to onViewClicked. It
 * also assigns the title layout and title text, which get no listener. unbind() clears those six
 * fields, removes the four listeners and forgets the stored views. It throws if it is called
 * again.
 */
package com.selritor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  /**
   * Each field keeps one clickable row so unbind() can detach its listener. The two title views
   * are not stored, because they have no listener.
   */
  private View view2131296919;

  private View view2131296895;

  private View view2131296918;

  private View view2131296968;

  /**
   * Must run on the UI thread. Any id missing under source, or a view of the wrong type, causes an
   * exception here.
   */
  @UiThread
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_job_submission, "field 'llJobSubmission' and method 'onViewClicked'");
    target.llJobSubmission = Utils.castView(view, R.id.ll_job_submission, "field 'llJobSubmission'", LinearLayout.class);
    view2131296919 = view;
    // All four listeners call the same onViewClicked, which tells the rows apart by view id.
    // Debouncing drops a tap that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_curriculum_review, "field 'llCurriculumReview' and method 'onViewClicked'");
    target.llCurriculumReview = Utils.castView(view, R.id.ll_curriculum_review, "field 'llCurriculumReview'", LinearLayout.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_share, "field 'llJobShare' and method 'onViewClicked'");
    target.llJobShare = Utils.castView(view, R.id.ll_job_share, "field 'llJobShare'", LinearLayout.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_the_learning_process, "field 'llTheLearningProcess' and method 'onViewClicked'");
    target.llTheLearningProcess = Utils.castView(view, R.id.ll_the_learning_process, "field 'llTheLearningProcess'", LinearLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title views are only assigned to the fragment, with no listener. The fragment's
    // initViews depends on both being set.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind() fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJobSubmission = null;
    target.llCurriculumReview = null;
    target.llJobShare = null;
    target.llTheLearningProcess = null;
    target.rl_title = null;
    target.tvCenterTitle = null;

    // The listeners capture target. Clearing them keeps the views from holding on to the fragment
    // after unbinding.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
