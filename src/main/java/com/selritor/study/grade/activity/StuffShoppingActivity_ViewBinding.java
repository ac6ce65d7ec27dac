/*
 * Connects StuffShoppingActivity's annotated view fields and its onClick handler to views found
 * under a root view, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each clickable view is also kept here so
 * that unbind can detach its listener.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;

public class StuffShoppingActivity_ViewBinding implements Unbinder {
  private StuffShoppingActivity target;

  private View imgSelectView;

  private View jiesuanView;

  private View rightTitleView;

  @UiThread
  public StuffShoppingActivity_ViewBinding(StuffShoppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuffShoppingActivity_ViewBinding(final StuffShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.XRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.XRecyclerView, "field 'XRecyclerView'", XRecyclerView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source,
        R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onClick'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    imgSelectView = view;
    // Debouncing means a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'onClick'");
    target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    jiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is attached here; no field of the activity is assigned for this view.
    view = Utils.findRequiredView(source, R.id.tv_ll_right_tv, "method 'onClick'");
    rightTitleView = view;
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
    StuffShoppingActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerView = null;
    target.tv_all_price = null;
    target.img_select = null;
    target.tv_jiesuan = null;

    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
