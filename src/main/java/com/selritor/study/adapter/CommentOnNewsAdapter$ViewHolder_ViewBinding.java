/*
 * Connects each of the seven view fields of the CommentOnNewsAdapter row holder to its view in an
 * inflated row, and lets those links be cleared again. The constructor looks each view up by id
 * under the row's root view and writes it into the holder. unbind() first drops the holder
 * reference and then nulls every field. Unbinding is allowed once per binding instance.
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

public class CommentOnNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled in; it is set to null by the first unbind(), and that
   * null marks the binding as cleared.
   */
  private CommentOnNewsAdapter.ViewHolder target;

  @UiThread
  public CommentOnNewsAdapter$ViewHolder_ViewBinding(CommentOnNewsAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is not the requested type.
    // The quoted field name is only used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyToTopics = Utils.findRequiredViewAsType(source, R.id.tv_reply_to_topics, "field 'tvReplyToTopics'", TextView.class);
    target.tvReplyToTopicsContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_to_topics_content, "field 'tvReplyToTopicsContent'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOnNewsAdapter.ViewHolder target = this.target;
    // A second unbind() fails here. The reference is cleared before the fields are nulled, so any
    // later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvReplyContent = null;
    target.tvReplyToTopics = null;
    target.tvReplyToTopicsContent = null;
    target.llItem = null;
    target.tvMessage = null;
  }
}
