/*
 * Binds WrongTopicThisActivity's recycler view and title-type text with ButterKnife and clears
 * both fields on unbind; the one-argument constructor searches the window's decor view for the
 * ids.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class WrongTopicThisActivity_ViewBinding implements Unbinder {
  private WrongTopicThisActivity target;

  @UiThread
  public WrongTopicThisActivity_ViewBinding(WrongTopicThisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicThisActivity_ViewBinding(WrongTopicThisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicThisActivity target = this.target;
    // A second unbind fails at once, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleType = null;
  }
}
