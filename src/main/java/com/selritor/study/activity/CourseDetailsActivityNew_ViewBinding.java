/*
 * Looks up thirteen views of CourseDetailsActivityNew and stores them in the activity's fields:
 * the DanmakuVideoPlayer, the top bar with its back icon and title, the video info texts, the
 * download, favourite and share icons, and the FrameLayout for other content. unbind releases all
 * of them. No click listeners are set here.
 */
package com.selritor.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.DanmakuVideoPlayer;

public class CourseDetailsActivityNew_ViewBinding implements Unbinder {
  private CourseDetailsActivityNew target;

  @UiThread
  public CourseDetailsActivityNew_ViewBinding(CourseDetailsActivityNew target) {
    // The decor view is the lookup root, so the ids may sit anywhere in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivityNew_ViewBinding(CourseDetailsActivityNew target, View source) {
    this.target = target;

    // Field names differ from the layout ids, for example videoDownloadIv is bound to img_xiazai
    // and otherViewLayout to fragment; the id, not the field name, decides which view is found.
    target.videoPlayDvp = Utils.findRequiredViewAsType(source, R.id.mDanmakuVideoPlayer, "field 'videoPlayDvp'", DanmakuVideoPlayer.class);
    target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_backBtn, "field 'backBtnIv'", ImageView.class);
    target.videoTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type_class, "field 'videoTypeTv'", TextView.class);
    target.videoStudyNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'videoStudyNumberTv'", TextView.class);
    target.videoDownloadIv = Utils.findRequiredViewAsType(source, R.id.img_xiazai, "field 'videoDownloadIv'", ImageView.class);
    target.videoDownloadNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_xiazai_size, "field 'videoDownloadNumberTv'", TextView.class);
    target.videoFavoriteIv = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'videoFavoriteIv'", ImageView.class);
    target.videoShareIv = Utils.findRequiredViewAsType(source, R.id.img_zhuanfa, "field 'videoShareIv'", ImageView.class);
    target.videoTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'videoTitleTv'", TextView.class);
    target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'videoTimeTv'", TextView.class);
    // The view with id fragment must be a FrameLayout, or findRequiredViewAsType throws.
    target.otherViewLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'otherViewLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'titleTv'", TextView.class);
    // The included top bar is bound as a ConstraintLayout, so the root type of the include has to
    // match.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.include_course_detail_topBar, "field 'topBarLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivityNew target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, the video player among
    // them.
    target.videoPlayDvp = null;
    target.backBtnIv = null;
    target.videoTypeTv = null;
    target.videoStudyNumberTv = null;
    target.videoDownloadIv = null;
    target.videoDownloadNumberTv = null;
    target.videoFavoriteIv = null;
    target.videoShareIv = null;
    target.videoTitleTv = null;
    target.videoTimeTv = null;
    target.otherViewLayout = null;
    target.titleTv = null;
    target.topBarLayout = null;
  }
}
