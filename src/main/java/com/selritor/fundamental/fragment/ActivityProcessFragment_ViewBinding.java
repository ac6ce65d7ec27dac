/*
 * Binds the view with id activityRecyclerView in the source to the fragment's recycler field, and
 * unbind clears that field again. findRequiredViewAsType fails at once if the view is missing or
 * has another type.
 */
package com.selritor.fundamental.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class ActivityProcessFragment_ViewBinding implements Unbinder {
  private ActivityProcessFragment target;

  @UiThread
  public ActivityProcessFragment_ViewBinding(ActivityProcessFragment target, View source) {
    this.target = target;

    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityRecyclerView, "field 'activityRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProcessFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRecyclerView = null;
  }
}
