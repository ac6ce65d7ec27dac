/*
 * Binds the views of a CourseDetailsActivity layout to the activity's fields, and sends clicks on
 * five of them (relXiazai, imgGouwu, imgShoucang, imgZhuanfa, imgBack) to the activity's single
 * onViewClicked. The constructor finds each id under the source view with ButterKnife's required
 * lookups, which throw when an id is absent or the view has another type. It also keeps the five
 * click targets in its own fields. unbind then clears every activity field, detaches those five
 * listeners and empties the target; a second unbind throws.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.selritor.utils.view.DanmakuVideoPlayer;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by the first unbind, which is how a
   * repeated unbind is detected.
   */
  private CourseDetailsActivity target;

  /**
   * This and the four View fields below are kept only so unbind can remove their click listeners.
   */
  private View relXiazaiView;

  private View imgGouwuView;

  private View imgShoucangView;

  private View imgZhuanfaView;

  private View imgBackView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click target: the view is found untyped first, so the same instance can be
    // cast into the activity field and also kept here for unbind.
    View view;
    // Each lookup searches under source and casts to the given class; the quoted text only names
    // the field in the failure message.
    target.mDanmakuVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mDanmakuVideoPlayer, "field 'mDanmakuVideoPlayer'", DanmakuVideoPlayer.class);
    target.tvCourseXiazaiSize = Utils.findRequiredViewAsType(source, R.id.tv_course_xiazai_size, "field 'tvCourseXiazaiSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_xiazai, "field 'relXiazai' and method 'onViewClicked'");
    target.relXiazai = Utils.castView(view, R.id.rel_xiazai, "field 'relXiazai'", RelativeLayout.class);
    relXiazaiView = view;
    // A debounced listener, so a quick second tap is dropped rather than calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; all five targets share this one handler, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_gouwu, "field 'imgGouwu' and method 'onViewClicked'");
    target.imgGouwu = Utils.castView(view, R.id.img_gouwu, "field 'imgGouwu'", ImageView.class);
    imgGouwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shoucang, "field 'imgShoucang' and method 'onViewClicked'");
    target.imgShoucang = Utils.castView(view, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    imgShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgXiazai is bound as a field only; unlike relXiazai it gets no click listener here.
    target.imgXiazai = Utils.findRequiredViewAsType(source, R.id.img_xiazai, "field 'imgXiazai'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_zhuanfa, "field 'imgZhuanfa' and method 'onViewClicked'");
    target.imgZhuanfa = Utils.castView(view, R.id.img_zhuanfa, "field 'imgZhuanfa'", ImageView.class);
    imgZhuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.tvTypeClass = Utils.findRequiredViewAsType(source, R.id.tv_type_class, "field 'tvTypeClass'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field nulling below
    // still reaches the activity.
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds; the order among these assignments does not
    // matter.
    target.mDanmakuVideoPlayer = null;
    target.tvCourseXiazaiSize = null;
    target.relXiazai = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.imgGouwu = null;
    target.imgShoucang = null;
    target.imgXiazai = null;
    target.imgZhuanfa = null;
    target.imgBack = null;
    target.llTop = null;
    target.llBottom = null;
    target.relTitle = null;
    target.fragment = null;
    target.tvTypeClass = null;
    target.tvStudyNumber = null;

    // The anonymous listeners capture the activity, so they are removed from the kept views as
    // well; otherwise those views would still reach the activity after unbind.
    relXiazaiView.setOnClickListener(null);
    relXiazaiView = null;
    imgGouwuView.setOnClickListener(null);
    imgGouwuView = null;
    imgShoucangView.setOnClickListener(null);
    imgShoucangView = null;
    imgZhuanfaView.setOnClickListener(null);
    imgZhuanfaView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
