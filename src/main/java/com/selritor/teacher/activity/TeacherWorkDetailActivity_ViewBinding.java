/*
 * Binds each view field of TeacherWorkDetailActivity to its layout resource id, and clears those
 * fields again on unbind. The constructor must run after the content view is set, because every
 * lookup is required and fails when the id is absent.
 */
package com.selritor.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritor.R;

public class TeacherWorkDetailActivity_ViewBinding implements Unbinder {
  private TeacherWorkDetailActivity target;

  @UiThread
  public TeacherWorkDetailActivity_ViewBinding(TeacherWorkDetailActivity target) {
    // With only an activity given, the search root is the window's decor view, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherWorkDetailActivity_ViewBinding(TeacherWorkDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name is used in that error.
    target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_backBtn, "field 'backBtnIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'titleTv'", TextView.class);
    target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_title, "field 'workTitleTv'", TextView.class);
    target.workIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_intro, "field 'workIntroTv'", TextView.class);
    target.workContentTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_content, "field 'workContentTv'", TextView.class);
    target.workContentWv = Utils.findRequiredViewAsType(source, R.id.wv_work_detail_content, "field 'workContentWv'", WebView.class);
    target.submitNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_submitNumber, "field 'submitNumberTv'", TextView.class);
    target.submitUserRv = Utils.findRequiredViewAsType(source, R.id.rv_work_detail_user_content, "field 'submitUserRv'", RecyclerView.class);
    target.useLoadMoreBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_userLoadMore, "field 'useLoadMoreBtnTv'", TextView.class);
    target.submitWorkBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_submitWorkBtn, "field 'submitWorkBtnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherWorkDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is detected.
    this.target = null;

    target.backBtnIv = null;
    target.titleTv = null;
    target.workTitleTv = null;
    target.workIntroTv = null;
    target.workContentTv = null;
    target.workContentWv = null;
    target.submitNumberTv = null;
    target.submitUserRv = null;
    target.useLoadMoreBtnTv = null;
    target.submitWorkBtnTv = null;
  }
}
