/*
 * Looks up the eighteen views of a shared post row in the source view and assigns them to the
 * holder. They cover the avatar, name and time, the grade and join-count blocks, title and
 * content, the video block, the image grid, the praise and comment counts and the row container.
 * unbind clears the same fields and the holder reference, so the holder no longer keeps the views
 * after the row is released.
 */
package com.selritor.practice.adapter;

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

public class JobSharingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobSharingAdapter.ViewHolder target;

  @UiThread
  public JobSharingAdapter$ViewHolder_ViewBinding(JobSharingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // CircleImageView and MultiImageView are app view classes, so the layout must declare exactly
    // these types at these ids or the typed lookup fails when the row is bound.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
    target.llJoinNumber = Utils.findRequiredViewAsType(source, R.id.ll_join_number, "field 'llJoinNumber'", LinearLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.imgVideoPlayer = Utils.findRequiredViewAsType(source, R.id.img_video_player, "field 'imgVideoPlayer'", ImageView.class);
    // relVideo and relThePicture are the two media containers that the adapter shows or hides on
    // each bind, so both must exist in every row layout.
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
    JobSharingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the assignments in the constructor one for one; a view added
    // to the holder must be added to both lists.
    target.mCircleImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.llInformation = null;
    target.tvGrade = null;
    target.tvJoinNumber = null;
    target.llJoinNumber = null;
    target.llGrade = null;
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
