/*
 * Attaches the eleven view fields of InvestigationToExploreDetailsAdapter.ViewHolder to children
 * of one inflated comment row and releases them later. The constructor looks up each id under the
 * given root and assigns the cast view to the holder. unbind throws if the binding was already
 * released. Otherwise it drops the holder reference and nulls the same eleven fields.
 */
package com.selritor.study.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.customView.CommentListView;
import com.selritor.utils.view.CircleImageView;

public class InvestigationToExploreDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestigationToExploreDetailsAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails straight away if an id is missing or its view is of another type.
   * A row layout lacking commentList, for example, cannot yield a holder whose commentList is
   * null.
   */
  @UiThread
  public InvestigationToExploreDetailsAdapter$ViewHolder_ViewBinding(InvestigationToExploreDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tvPraiseNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llContentOfTheReply = Utils.findRequiredViewAsType(source, R.id.ll_content_of_the_reply, "field 'llContentOfTheReply'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationToExploreDetailsAdapter.ViewHolder target = this.target;
    // The target reference doubles as the released flag: null means unbind already ran, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.tvName = null;
    target.tvFloor = null;
    target.tvTime = null;
    target.imgPraise = null;
    target.tvPraiseNumber = null;
    target.tvContent = null;
    target.llPraise = null;
    target.llContentOfTheReply = null;
    target.tvReply = null;
    target.commentList = null;
  }
}
