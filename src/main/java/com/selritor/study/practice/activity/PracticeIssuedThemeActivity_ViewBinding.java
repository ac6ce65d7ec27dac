/*
 * Fills the theme activity's two grid fields from its layout by resource id, and clears them again
 * on unbind. The target is held between those calls. A second unbind throws, because the null
 * target shows the bindings are already gone.
 */
package com.selritor.study.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class PracticeIssuedThemeActivity_ViewBinding implements Unbinder {
  private PracticeIssuedThemeActivity target;

  @UiThread
  public PracticeIssuedThemeActivity_ViewBinding(PracticeIssuedThemeActivity target) {
    // Searches from the window's decor view, so both grids must be somewhere in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeIssuedThemeActivity_ViewBinding(PracticeIssuedThemeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is not a RecyclerView.
    target.mRecyclerViewTheme = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_theme, "field 'mRecyclerViewTheme'", RecyclerView.class);
    target.mRecyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_grade, "field 'mRecyclerViewGrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeIssuedThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTheme = null;
    target.mRecyclerViewGrade = null;
  }
}
