/*
 * Binds the ten @BindView fields of WorkDetailActivity to views looked up by id under a root view,
 * and nulls them again on unbind. The single-argument constructor uses the window's decor view as
 * that root, so the activity's content view must already be set.
 */
package com.selritor.study.activity;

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

public class WorkDetailActivity_ViewBinding implements Unbinder {
    private WorkDetailActivity target;

    @UiThread
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted field name appears in that error.
        target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_backBtn, "field 'backBtnIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'titleTv'", TextView.class);
        target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_title, "field 'workTitleTv'", TextView.class);
        target.workIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_intro, "field 'workIntroTv'", TextView.class);
        target.submitWorkBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_submitWorkBtn, "field 'submitWorkBtnTv'", TextView.class);
        target.workContentTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_content, "field 'workContentTv'", TextView.class);
        target.workContentWv = Utils.findRequiredViewAsType(source, R.id.wv_work_detail_content, "field 'workContentWv'", WebView.class);
        target.submitNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_submitNumber, "field 'submitNumberTv'", TextView.class);
        target.submitUserRv = Utils.findRequiredViewAsType(source, R.id.rv_work_detail_user_content, "field 'submitUserRv'", RecyclerView.class);
        target.useLoadMoreBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_userLoadMore, "field 'useLoadMoreBtnTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind detectable.
        this.target = null;

        target.backBtnIv = null;
        target.titleTv = null;
        target.workTitleTv = null;
        target.workIntroTv = null;
        target.submitWorkBtnTv = null;
        target.workContentTv = null;
        target.workContentWv = null;
        target.submitNumberTv = null;
        target.submitUserRv = null;
        target.useLoadMoreBtnTv = null;
    }
}
