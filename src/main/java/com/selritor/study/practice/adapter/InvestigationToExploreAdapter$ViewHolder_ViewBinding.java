/*
 * Connects every view field of InvestigationToExploreAdapter.ViewHolder to a child of one inflated
 * item layout, and later lets the holder drop those references. The constructor looks up sixteen
 * ids under the given root and stores each view, cast to the field's type, on the holder. unbind
 * sets the same sixteen fields back to null. The target reference is the only state kept between
 * the two calls, and unbind clears it before the fields, so a binding can be released only once.
 */
package com.selritor.study.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;

public class InvestigationToExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null from construction until the first unbind, and that is
   * how a repeated unbind is detected.
   */
  private InvestigationToExploreAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails at once if the id
   * is absent from the layout or its view has another type, and names the quoted field in that
   * error. A layout missing any of these ids therefore cannot produce a holder with a null field.
   */
  @UiThread
  public InvestigationToExploreAdapter$ViewHolder_ViewBinding(InvestigationToExploreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgVideoPlayer = Utils.findRequiredViewAsType(source, R.id.img_video_player, "field 'imgVideoPlayer'", ImageView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    target.mMultiImageView = Utils.findRequiredViewAsType(source, R.id.mMultiImageView, "field 'mMultiImageView'", MultiImageView.class);
    target.relThePicture = Utils.findRequiredViewAsType(source, R.id.rel_the_picture, "field 'relThePicture'", RelativeLayout.class);
    target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tvPraiseNumber'", TextView.class);
    target.tvCommentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tvCommentsNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationToExploreAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.llInformation = null;
    target.tvGrade = null;
    target.tvJoinNumber = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgVideo = null;
    target.imgVideoPlayer = null;
    target.relVideo = null;
    target.mMultiImageView = null;
    target.relThePicture = null;
    target.tvPraiseNumber = null;
    target.tvCommentsNumber = null;
    target.llItem = null;
  }
}
