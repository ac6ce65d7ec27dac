/*
 * Connects the nine view fields of the CommentOnNewsDetailsAdapter row holder to the views in an
 * inflated row, and clears them again on request. The constructor finds each view by id under the
 * row's root view and stores it in the holder, with the avatar typed as the project's
 * CircleImageView. unbind() drops the holder reference first and then nulls each field. Calling it
 * a second time throws. It must be built on the UI thread.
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

public class CommentOnNewsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. It becomes null after unbind(), and that null makes any later
   * unbind() throw.
   */
  private CommentOnNewsDetailsAdapter.ViewHolder target;

  @UiThread
  public CommentOnNewsDetailsAdapter$ViewHolder_ViewBinding(CommentOnNewsDetailsAdapter.ViewHolder target,
                                                            View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the row layout or the view has
    // another type. The quoted text only names the field in that message.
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
    CommentOnNewsDetailsAdapter.ViewHolder target = this.target;
    // Guards against a double unbind. Because the reference is cleared before the fields, a repeat
    // call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
