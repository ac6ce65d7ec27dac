/*
 * Attaches SubjectFragment's bottom bar and list to its fields and routes the self-assessment and
 * watch-assessment buttons to its onClick; unbind undoes all of this. The two buttons are looked
 * up only for their clicks, so the fragment has no fields for them. Instead they are kept here,
 * solely so unbind can remove their listeners.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  private View selfAssessmentButton;

  private View watchAssessmentButton;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomLayout'", LinearLayout.class);
    target.subjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.subjectRecyclerView, "field 'subjectRecyclerView'", RecyclerView.class);
    // The description names only the method, since this view has no field; findRequiredView throws
    // IllegalStateException if the id is missing.
    view = Utils.findRequiredView(source, R.id.button_selfAssessment, "method 'onClick'");
    selfAssessmentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_watchAssessment, "method 'onClick'");
    watchAssessmentButton = view;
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
    SubjectFragment target = this.target;
    // A second unbind call throws, because the first sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.subjectRecyclerView = null;

    // Each anonymous listener captured the fragment, so clearing the listeners drops that
    // reference.
    selfAssessmentButton.setOnClickListener(null);
    selfAssessmentButton = null;
    watchAssessmentButton.setOnClickListener(null);
    watchAssessmentButton = null;
  }
}
