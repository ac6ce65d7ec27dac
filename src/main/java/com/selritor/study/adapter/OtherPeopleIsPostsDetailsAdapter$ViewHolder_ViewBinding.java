/*
 * Fills the nine view fields of OtherPeopleIsPostsDetailsAdapter.ViewHolder from a comment row,
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs its (target, View) constructor. unbind then nulls the fields and can be called only once.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;

public class OtherPeopleIsPostsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPeopleIsPostsDetailsAdapter.ViewHolder target;

  @UiThread
  public OtherPeopleIsPostsDetailsAdapter$ViewHolder_ViewBinding(
      OtherPeopleIsPostsDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist under source with the listed view class, or IllegalStateException is
    // thrown naming the field. Any change to item_comment_on_news_details must therefore keep
    // these nine ids and their view types.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tvPraiseNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContentOfTheReply = Utils.findRequiredViewAsType(source, R.id.ll_content_of_the_reply, "field 'llContentOfTheReply'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPeopleIsPostsDetailsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and calling it again
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are cleared in the same order the constructor assigns them, so adding a binding means
    // adding a line in both places.
    target.mCircleImageView = null;
    target.tvName = null;
    target.tvFloor = null;
    target.tvTime = null;
    target.imgPraise = null;
    target.tvPraiseNumber = null;
    target.tvContent = null;
    target.llContentOfTheReply = null;
    target.tvReply = null;
  }
}
