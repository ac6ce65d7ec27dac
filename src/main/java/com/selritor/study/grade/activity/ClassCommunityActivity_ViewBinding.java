/*
 * Binds the fragment container and the release image of ClassCommunityActivity, and routes clicks
 * on the image to onViewClicked. It keeps the clicked view so that unbind can detach the listener
 * as well as null the fields.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class ClassCommunityActivity_ViewBinding implements Unbinder {
  private ClassCommunityActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgReleaseView;

  @UiThread
  public ClassCommunityActivity_ViewBinding(ClassCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCommunityActivity_ViewBinding(final ClassCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // One lookup serves both the imgRelease field and the click handler; the description names
    // both for the exception raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.img_release, "field 'imgRelease' and method 'onViewClicked'");
    target.imgRelease = Utils.castView(view, R.id.img_release, "field 'imgRelease'", ImageView.class);
    imgReleaseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap starts the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCommunityActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.imgRelease = null;

    // Removing the listener drops the view's reference to the activity captured in the anonymous
    // listener.
    imgReleaseView.setOnClickListener(null);
    imgReleaseView = null;
  }
}
