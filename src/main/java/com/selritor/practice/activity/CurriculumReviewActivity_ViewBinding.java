/*
 * Links CurriculumReviewActivity's two LinearLayout fields to their views and sends clicks on both
 * to onViewClicked. The two view fields keep the clicked views so unbind can remove their
 * listeners.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class CurriculumReviewActivity_ViewBinding implements Unbinder {
  private CurriculumReviewActivity target;

  /**
   * Holds the labor-technology view until unbind detaches its listener.
   */
  private View view2131296922;

  /**
   * Holds the information-technology view for the same purpose.
   */
  private View view2131296914;

  @UiThread
  public CurriculumReviewActivity_ViewBinding(CurriculumReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumReviewActivity_ViewBinding(final CurriculumReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_labor_technology, "field 'llLaborTechnology' and method 'onViewClicked'");
    target.llLaborTechnology = Utils.castView(view, R.id.ll_labor_technology, "field 'llLaborTechnology'", LinearLayout.class);
    view2131296922 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the next main-thread pass, so a double tap starts a single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information_technology, "field 'llInformationTechnology' and method 'onViewClicked'");
    target.llInformationTechnology = Utils.castView(view, R.id.ll_information_technology, "field 'llInformationTechnology'", LinearLayout.class);
    view2131296914 = view;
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
    CurriculumReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLaborTechnology = null;
    target.llInformationTechnology = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}
