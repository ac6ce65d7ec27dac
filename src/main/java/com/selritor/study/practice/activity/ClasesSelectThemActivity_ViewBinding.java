/*
 * Binds the class picker's two RecyclerViews into its fields and clears them again on unbind.
 */
package com.selritor.study.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class ClasesSelectThemActivity_ViewBinding implements Unbinder {
  private ClasesSelectThemActivity target;

  @UiThread
  public ClasesSelectThemActivity_ViewBinding(ClasesSelectThemActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClasesSelectThemActivity_ViewBinding(ClasesSelectThemActivity target, View source) {
    this.target = target;

    target.recyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.recyclerView_grade, "field 'recyclerViewGrade'", RecyclerView.class);
    target.recyclerViewClasses = Utils.findRequiredViewAsType(source, R.id.recyclerView_classes, "field 'recyclerViewClasses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClasesSelectThemActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGrade = null;
    target.recyclerViewClasses = null;
  }
}
