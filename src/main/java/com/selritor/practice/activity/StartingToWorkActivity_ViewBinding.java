/*
 * Connects StartingToWorkActivity's annotated fields to views found by id in a source view and
 * routes clicks on four of them to onViewClicked. The one-argument constructor uses the window's
 * decor view as that source. Each lookup throws if the id is missing or the view has the wrong
 * type, naming the field in the message. unbind clears every field and listener and may run only
 * once.
 */
package com.selritor.practice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.countdown.CountdownView;

public class StartingToWorkActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null once unbind has run.
   */
  private StartingToWorkActivity target;

  /**
   * Clickable views are held here too, because unbind nulls the activity's fields first and still
   * needs these to remove their listeners.
   */
  private View llBackTwoView;
  private View llImgRightTwoView;
  private View tvNextView;
  private View tvOnView;

  @UiThread
  public StartingToWorkActivity_ViewBinding(StartingToWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartingToWorkActivity_ViewBinding(final StartingToWorkActivity target, View source) {
    this.target = target;

    View view;
    target.imgBackTwo = Utils.findRequiredViewAsType(source, R.id.img_back_two, "field 'imgBackTwo'", ImageView.class);
    // One view backs both the field and the click handler, so it is found once and then cast, with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.ll_back_two, "field 'llBackTwo' and method 'onViewClicked'");
    target.llBackTwo = Utils.castView(view, R.id.ll_back_two, "field 'llBackTwo'", LinearLayout.class);
    llBackTwoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.imgRightTwo = Utils.findRequiredViewAsType(source, R.id.img_right_two, "field 'imgRightTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_img_right_two, "field 'llImgRightTwo' and method 'onViewClicked'");
    target.llImgRightTwo = Utils.castView(view, R.id.ll_img_right_two, "field 'llImgRightTwo'", LinearLayout.class);
    llImgRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSingleOrDouble = Utils.findRequiredViewAsType(source, R.id.tv_single_or_double, "field 'tvSingleOrDouble'", TextView.class);
    target.tvNumberLeft = Utils.findRequiredViewAsType(source, R.id.tv_number_left, "field 'tvNumberLeft'", TextView.class);
    target.tvNumberRight = Utils.findRequiredViewAsType(source, R.id.tv_number_right, "field 'tvNumberRight'", TextView.class);
    target.tvTheTitle = Utils.findRequiredViewAsType(source, R.id.tv_the_title, "field 'tvTheTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on, "field 'tvOn' and method 'onViewClicked'");
    target.tvOn = Utils.castView(view, R.id.tv_on, "field 'tvOn'", TextView.class);
    tvOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleTwo = Utils.findRequiredViewAsType(source, R.id.ll_title_two, "field 'llTitleTwo'", LinearLayout.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartingToWorkActivity target = this.target;
    // A second unbind throws rather than acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackTwo = null;
    target.llBackTwo = null;
    target.tvTitleTwo = null;
    target.imgRightTwo = null;
    target.llImgRightTwo = null;
    target.tvSingleOrDouble = null;
    target.tvNumberLeft = null;
    target.tvNumberRight = null;
    target.tvTheTitle = null;
    target.mRecyclerView = null;
    target.tvNext = null;
    target.tvOn = null;
    target.llTitleTwo = null;
    target.tvAnswerTime = null;

    // Removing the listeners stops these views from holding the activity through them.
    llBackTwoView.setOnClickListener(null);
    llBackTwoView = null;
    llImgRightTwoView.setOnClickListener(null);
    llImgRightTwoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOnView.setOnClickListener(null);
    tvOnView = null;
  }
}
