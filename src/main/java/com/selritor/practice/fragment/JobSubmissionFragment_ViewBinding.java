/*
 * Binds JobSubmissionFragment's header views and its onViewClicked handler to an inflated layout,
 * without a base binding class. The constructor finds each required view by id and type. For the
 * back row and the two tabs it sets a debouncing listener that forwards the click to
 * onViewClicked. unbind clears every field it set, detaches the three listeners and marks itself
 * cleared, so it can run only once.
 */
package com.selritor.practice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class JobSubmissionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it; a null value means the bindings are already cleared.
   */
  private JobSubmissionFragment target;

  private View llBackClickView;
  private View laborTechnologyClickView;
  private View informationTechnologyClickView;

  @UiThread
  public JobSubmissionFragment_ViewBinding(final JobSubmissionFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // Debounced so that rapid repeat taps are filtered before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_labor_technology, "field 'tvLaborTechnology' and method 'onViewClicked'");
    target.tvLaborTechnology = Utils.castView(view, R.id.tv_labor_technology, "field 'tvLaborTechnology'", TextView.class);
    laborTechnologyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_technology, "field 'tvInformationTechnology' and method 'onViewClicked'");
    target.tvInformationTechnology = Utils.castView(view, R.id.tv_information_technology, "field 'tvInformationTechnology'", TextView.class);
    informationTechnologyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSubmissionFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl_title = null;
    target.llBack = null;
    target.tvLaborTechnology = null;
    target.tvInformationTechnology = null;

    // Detaching the listeners keeps the views from calling back into the fragment after the
    // bindings are cleared.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    laborTechnologyClickView.setOnClickListener(null);
    laborTechnologyClickView = null;
    informationTechnologyClickView.setOnClickListener(null);
    informationTechnologyClickView = null;
  }
}
