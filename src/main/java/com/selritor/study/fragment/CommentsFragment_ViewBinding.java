/*
 * Connects CommentsFragment's six view fields to views found by id in the inflated layout and
 * clears them again on unbind. The constructor looks up each id in source and casts the view to
 * the field's type. unbind nulls every field and the stored target.
 */
package com.selritor.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  @UiThread
  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.commentsNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_course_comments_lastCommentContent, "field 'commentsNumberTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_comments_refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.commentContentRv = Utils.findRequiredViewAsType(source, R.id.rv_course_comments_content, "field 'commentContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    // Because target is set to null next, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.tvContent = null;
    target.tvSend = null;
    target.commentsNumberTv = null;
    target.mRefreshLayout = null;
    target.commentContentRv = null;
  }
}
