/*
 * Connects JobSharingFragment_1's annotated view fields and its onViewClicked handler to the views
 * of an inflated layout, and later disconnects them. The constructor looks up each view by id,
 * stores it in the fragment and fails if a view is missing or has the wrong type. For the four
 * clickable views it also keeps a reference and installs a listener that forwards the click to
 * onViewClicked. unbind reverses this exactly once: it clears the fragment's view fields and
 * removes those listeners, and a second call throws.
 */
package com.selritor.practice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.customView.Banner;
import com.selritor.customView.StickyNavLayout;

public class JobSharingFragment_1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is what makes a repeated unbind
   * throw IllegalStateException.
   */
  private JobSharingFragment_1 target;

  /**
   * These references are kept only so that unbind can detach the click listeners from the same
   * views.
   */
  private View topBackwhiteClickView;
  private View llNewClickView;
  private View llHotClickView;
  private View imgFatieClickView;

  @UiThread
  public JobSharingFragment_1_ViewBinding(final JobSharingFragment_1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // Banner. The description string names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_backwhite, "field 'topBackwhite' and method 'onViewClicked'");
    target.topBackwhite = Utils.castView(view, R.id.top_backwhite, "field 'topBackwhite'", ImageView.class);
    topBackwhiteClickView = view;
    // The debouncing listener ignores a second click delivered before the first has finished
    // dispatching, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.vNew = Utils.findRequiredView(source, R.id.v_new, "field 'vNew'");
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", RelativeLayout.class);
    llNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.vHot = Utils.findRequiredView(source, R.id.v_hot, "field 'vHot'");
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", RelativeLayout.class);
    llHotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.StickyScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.StickyScrollLinearLayout, "field 'StickyScrollLinearLayout'", StickyNavLayout.class);
    // img_fatie is looked up only to attach the click listener, because the fragment has no field
    // for it. imgFatieClickView is therefore its only reference.
    view = Utils.findRequiredView(source, R.id.img_fatie, "method 'onViewClicked'");
    imgFatieClickView = view;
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
    JobSharingFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.topBackwhite = null;
    target.mRecyclerView = null;
    target.topView = null;
    target.tvNew = null;
    target.vNew = null;
    target.llNew = null;
    target.tvHot = null;
    target.vHot = null;
    target.llHot = null;
    target.tabView = null;
    target.contentView = null;
    target.StickyScrollLinearLayout = null;

    // Removing the listeners stops the views from holding the anonymous listener objects, which in
    // turn reference the fragment.
    topBackwhiteClickView.setOnClickListener(null);
    topBackwhiteClickView = null;
    llNewClickView.setOnClickListener(null);
    llNewClickView = null;
    llHotClickView.setOnClickListener(null);
    llHotClickView = null;
    imgFatieClickView.setOnClickListener(null);
    imgFatieClickView = null;
  }
}
