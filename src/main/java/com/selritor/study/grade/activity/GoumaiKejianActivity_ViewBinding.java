/*
 * Assigns GoumaiKejianActivity's eight view fields by resource id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one searches the
 * given root, and findRequiredViewAsType throws if an id is missing or the view is of another
 * type. unbind nulls the same eight fields.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class GoumaiKejianActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private GoumaiKejianActivity target;

  @UiThread
  public GoumaiKejianActivity_ViewBinding(GoumaiKejianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoumaiKejianActivity_ViewBinding(GoumaiKejianActivity target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_stuffbuy = Utils.findRequiredViewAsType(source, R.id.tv_stuffbuy, "field 'tv_stuffbuy'", TextView.class);
    target.tv_shifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tv_shifu'", TextView.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoumaiKejianActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_finish = null;
    target.mRecyclerView = null;
    target.tv_balance = null;
    target.tv_stuffbuy = null;
    target.tv_shifu = null;
    target.tv_chongzhi = null;
    target.tv_quxiao = null;
  }
}
