/*
 * Connects the six view fields of TeacherCommentsFragment to the views with matching ids under the
 * given root, and clears them again on unbind. findRequiredViewAsType throws if a view is missing
 * or has a different type, so the layout must contain every id.
 */
package com.selritor.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class TeacherCommentsFragment_ViewBinding implements Unbinder {
  private TeacherCommentsFragment target;

  @UiThread
  public TeacherCommentsFragment_ViewBinding(TeacherCommentsFragment target, View source) {
    this.target = target;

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
    TeacherCommentsFragment target = this.target;
    // Unbinding works only once. A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding on to views after unbinding.
    target.edContent = null;
    target.tvContent = null;
    target.tvSend = null;
    target.commentsNumberTv = null;
    target.mRefreshLayout = null;
    target.commentContentRv = null;
  }
}
