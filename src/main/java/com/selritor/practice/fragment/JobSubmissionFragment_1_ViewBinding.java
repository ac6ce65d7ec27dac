/*
 * Connects JobSubmissionFragment_1's annotated fields and its onViewClicked handler to views in an
 * inflated layout, on top of the bindings made by BaseListFragment_ViewBinding. The constructor
 * finds each view by id and casts it to the field's type. For the back row and both tabs it also
 * installs a debouncing listener that forwards the click to onViewClicked. unbind reverses this:
 * it clears the fragment's fields and listeners, then lets the base class clear its own.
 */
package com.selritor.practice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class JobSubmissionFragment_1_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; setting it to null marks the binding as cleared.
   */
  private JobSubmissionFragment_1 target;

  /**
   * These fields are kept so unbind can remove the listeners from exactly the views they were set
   * on.
   */
  private View llBackClickView;
  private View laborTechnologyClickView;
  private View informationTechnologyClickView;

  @UiThread
  public JobSubmissionFragment_1_ViewBinding(final JobSubmissionFragment_1 target, View source) {
    // The base bindings run first, so the base class's fields are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view has another type. The quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // fragment's handler.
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
    target.mRecyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_grade, "field 'mRecyclerViewGrade'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobSubmissionFragment_1 target = this.target;
    // A second unbind fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvLaborTechnology = null;
    target.tvInformationTechnology = null;
    target.mRecyclerViewGrade = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    laborTechnologyClickView.setOnClickListener(null);
    laborTechnologyClickView = null;
    informationTechnologyClickView.setOnClickListener(null);
    informationTechnologyClickView = null;

    // The base class clears its fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
