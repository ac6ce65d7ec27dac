/*
 * Binds the views of CourseDetailsTwoActivity by resource id and detaches them again. The
 * constructor looks up each required view under the source root, stores it in the activity's
 * fields, and routes clicks on the four image buttons to the activity's single onViewClicked
 * handler. Those four clickable views are also kept in this object's own fields so that unbind can
 * remove their listeners. unbind clears every field it set and may run only once per binding.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.selritor.R;

public class CourseDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private CourseDetailsTwoActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131296685;

  private View view2131296720;

  private View view2131296739;

  private View view2131296742;

  @UiThread
  public CourseDetailsTwoActivity_ViewBinding(CourseDetailsTwoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsTwoActivity_ViewBinding(final CourseDetailsTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296685 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four image buttons call the same handler, so onViewClicked must tell them apart by
        // the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step; a missing view or a wrong type throws instead of leaving the
    // field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTypeClass = Utils.findRequiredViewAsType(source, R.id.tv_type_class, "field 'tvTypeClass'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onViewClicked'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xiazai, "field 'imgXiazai' and method 'onViewClicked'");
    target.imgXiazai = Utils.castView(view, R.id.img_xiazai, "field 'imgXiazai'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhuanfa, "field 'imgZhuanfa' and method 'onViewClicked'");
    target.imgZhuanfa = Utils.castView(view, R.id.img_zhuanfa, "field 'imgZhuanfa'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.mStandardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mStandardGSYVideoPlayer, "field 'mStandardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsTwoActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a failure further down leaves the binding marked as
    // cleared.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTypeClass = null;
    target.tvStudyNumber = null;
    target.imgShoucang = null;
    target.imgXiazai = null;
    target.imgZhuanfa = null;
    target.fragment = null;
    target.mStandardGSYVideoPlayer = null;

    // Removing the listener matters because each anonymous listener captures the activity, which
    // would otherwise stay reachable through these views.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
