/*
 * Binds Msg_InfoActivity's view pager to its view by id and clears the reference on unbind,
 * failing if unbind runs twice.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CustomerViewPager;

public class Msg_InfoActivity_ViewBinding implements Unbinder {
  private Msg_InfoActivity target;

  @UiThread
  public Msg_InfoActivity_ViewBinding(Msg_InfoActivity target) {
    // Without an explicit root, the pager is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Msg_InfoActivity_ViewBinding(Msg_InfoActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.viewpager or that view is not a CustomerViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Msg_InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
