/*
 * Attaches the detail activity's two title-bar click targets (share and collect) to its
 * onViewClicked handler. No fields on the activity are assigned, so unbind only has to remove the
 * two listeners. The views are kept in this object for that purpose. A second unbind throws
 * instead of clearing again.
 */
package com.selritor.study.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class InvestigationToExploreDetailsActivity_ViewBinding implements Unbinder {
  private InvestigationToExploreDetailsActivity target;

  private View llRightImgView;

  private View llRightImgTwoView;

  @UiThread
  public InvestigationToExploreDetailsActivity_ViewBinding(InvestigationToExploreDetailsActivity target) {
    // The window's decor view is used as the search root, so the title-bar ids can be found
    // anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestigationToExploreDetailsActivity_ViewBinding(final InvestigationToExploreDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_right_img, "method 'onViewClicked'");
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_img_two, "method 'onViewClicked'");
    llRightImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This check also stops the listener removal below from running on View fields that a first
    // unbind has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    llRightImgTwoView.setOnClickListener(null);
    llRightImgTwoView = null;
  }
}
