/*
 * Fills and clears the eight view fields of OtherPeopleIsCommentsAdapter.ViewHolder, including the
 * circular avatar, by looking up ids on the item view. The constructor fills every field in one
 * pass. unbind clears them and may succeed only once per binding.
 */
package com.selritor.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.utils.view.CircleImageView;

public class OtherPeopleIsCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPeopleIsCommentsAdapter.ViewHolder target;

  @UiThread
  public OtherPeopleIsCommentsAdapter$ViewHolder_ViewBinding(
      OtherPeopleIsCommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView. A missing id or a different view class makes
    // findRequiredViewAsType throw, with the quoted field name in the message.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.tvCommentsContent = Utils.findRequiredViewAsType(source, R.id.tv_comments_content, "field 'tvCommentsContent'", TextView.class);
    target.tvOriginalPost = Utils.findRequiredViewAsType(source, R.id.tv_original_post, "field 'tvOriginalPost'", TextView.class);
    // The root row layout is looked up last. The adapter attaches its click handler to this view.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPeopleIsCommentsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder lives on.
    target.mCircleImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvReply = null;
    target.llInformation = null;
    target.tvCommentsContent = null;
    target.tvOriginalPost = null;
    target.llItem = null;
  }
}
