/*
 * Binds MyCollectionActivity's views: the radio group and pager go into fields, the two radio
 * buttons go into fields and also get click listeners, and one more view gets only a listener. All
 * three listeners are debounced and pass the clicked view to target.onViewClicked. unbind clears
 * the fields and detaches the listeners, and it can run only once.
 */
package com.selritor.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CustomerViewPager;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private MyCollectionActivity target;

  private View rbPostsView;
  private View rbClassesView;
  /**
   * Kept only so unbind can detach its listener, because the target has no field for ll_right_tv.
   */
  private View llRightTvView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_posts, "field 'rbPosts' and method 'onViewClicked'");
    target.rbPosts = Utils.castView(view, R.id.rb_posts, "field 'rbPosts'", RadioButton.class);
    rbPostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_classes, "field 'rbClasses' and method 'onViewClicked'");
    target.rbClasses = Utils.castView(view, R.id.rb_classes, "field 'rbClasses'", RadioButton.class);
    rbClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_tv, "method 'onViewClicked'");
    llRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the IllegalStateException above.
    this.target = null;

    target.rgMenu = null;
    target.viewpager = null;
    target.rbPosts = null;
    target.rbClasses = null;

    // Detaching the listeners means the views no longer reach the target through them.
    rbPostsView.setOnClickListener(null);
    rbPostsView = null;
    rbClassesView.setOnClickListener(null);
    rbClassesView = null;
    llRightTvView.setOnClickListener(null);
    llRightTvView = null;
  }
}
