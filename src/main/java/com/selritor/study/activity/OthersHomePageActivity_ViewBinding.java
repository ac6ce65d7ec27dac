/*
 * Binds the other-user home page header views into the activity's fields and routes taps on the
 * back image and the praise row to the activity's onViewClicked. The two clickable views are also
 * kept in private fields so unbind can remove their listeners. unbind nulls every bound field and
 * detaches both listeners, and throws if it is called a second time.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;

public class OthersHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw instead of clearing
   * twice.
   */
  private OthersHomePageActivity target;

  /**
   * Kept only so unbind can clear the listeners on these two views without looking them up again.
   */
  private View imgBackView;
  private View llPraiseView;

  @UiThread
  public OthersHomePageActivity_ViewBinding(OthersHomePageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersHomePageActivity_ViewBinding(final OthersHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled; both
    // wired views call the same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvPostNumber = Utils.findRequiredViewAsType(source, R.id.tv_post_number, "field 'tvPostNumber'", TextView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tvPraiseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersHomePageActivity target = this.target;
    // A local copy lets the fields be cleared after this.target is set to null, so a later call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mCircleImageView = null;
    target.tvOtherName = null;
    target.tvPostNumber = null;
    target.llPost = null;
    target.tvPraiseNumber = null;
    target.llPraise = null;
    target.fragment = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from keeping the
    // activity alive after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
  }
}
