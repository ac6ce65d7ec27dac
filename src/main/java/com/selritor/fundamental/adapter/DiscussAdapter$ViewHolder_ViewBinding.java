/*
 * Connects a DiscussAdapter.ViewHolder to the eleven views of one comment row. The constructor
 * looks up each view by id and stores it in the holder. unbind() releases every reference and
 * marks the binding as cleared, so it may be called only once.
 */
package com.selritor.fundamental.adapter;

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
import com.selritor.utils.view.MultiImageView;

public class DiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscussAdapter.ViewHolder target;

  @UiThread
  public DiscussAdapter$ViewHolder_ViewBinding(DiscussAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a wrong view class throws during
    // construction, naming the field in the message.
    target.discuss_item_content_ll = Utils.findRequiredViewAsType(source, R.id.discuss_item_content_ll, "field 'discuss_item_content_ll'", LinearLayout.class);
    target.item_discuss_content_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_content_tv, "field 'item_discuss_content_tv'", TextView.class);
    target.item_discuss_name_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_name_tv, "field 'item_discuss_name_tv'", TextView.class);
    target.item_discuss_time_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_time_tv, "field 'item_discuss_time_tv'", TextView.class);
    target.item_discuss_head_iv = Utils.findRequiredViewAsType(source, R.id.item_discuss_head_iv, "field 'item_discuss_head_iv'", ImageView.class);
    target.item_discuss_add_load_tv = Utils.findRequiredViewAsType(source, R.id.item_discuss_add_load_tv, "field 'item_discuss_add_load_tv'", TextView.class);
    // discuss_bottom_ll is fetched with findRequiredView and no type check, because the holder
    // declares that field as a plain View.
    target.discuss_bottom_ll = Utils.findRequiredView(source, R.id.discuss_bottom_ll, "field 'discuss_bottom_ll'");
    target.rel_the_picture = Utils.findRequiredViewAsType(source, R.id.rel_the_picture, "field 'rel_the_picture'", RelativeLayout.class);
    target.mMultiImageView = Utils.findRequiredViewAsType(source, R.id.mMultiImageView, "field 'mMultiImageView'", MultiImageView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.iv_delete_comment = Utils.findRequiredViewAsType(source, R.id.iv_delete_comment, "field 'iv_delete_comment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder object lives on.
    target.discuss_item_content_ll = null;
    target.item_discuss_content_tv = null;
    target.item_discuss_name_tv = null;
    target.item_discuss_time_tv = null;
    target.item_discuss_head_iv = null;
    target.item_discuss_add_load_tv = null;
    target.discuss_bottom_ll = null;
    target.rel_the_picture = null;
    target.mMultiImageView = null;
    target.tv_reply = null;
    target.iv_delete_comment = null;
  }
}
