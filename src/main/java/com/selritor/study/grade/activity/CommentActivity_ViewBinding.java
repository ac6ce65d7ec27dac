/*
 * Connects CommentActivity's views by looking up each required id under a root view and assigning
 * it to the activity's field. The three rating rows, the picture button and bt_ok also get
 * debounced click listeners that all forward to the activity's single onClick. Each clickable view
 * is also kept here so unbind can detach its listener. unbind then clears every field and
 * listener, and it may be called only once.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private CommentActivity target;

    /**
     * These references exist only so unbind can remove the listeners; bt_ok has no field on the
     * activity, so this class is the only place that holds its view.
     */
    private View view2131296908;
    private View view2131296926;
    private View view2131296989;
    private View view2131296717;
    private View view2131296360;

    /**
     * Uses the window's decor view as the root, so every id is searched for across the whole
     * activity window.
     */
    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // missing view shows up when binding runs, not at a later click.
        view = Utils.findRequiredView(source, R.id.ll_high_praise, "field 'll_high_praise' and method 'onClick'");
        target.ll_high_praise = Utils.castView(view, R.id.ll_high_praise, "field 'll_high_praise'", LinearLayout.class);
        view2131296908 = view;
        // The listener is debounced, so rapid repeated taps are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_high_praise = Utils.findRequiredViewAsType(source, R.id.iv_high_praise, "field 'iv_high_praise'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_middle_praise, "field 'll_middle_praise' and method 'onClick'");
        target.ll_middle_praise = Utils.castView(view, R.id.ll_middle_praise, "field 'll_middle_praise'", LinearLayout.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_middle_praise = Utils.findRequiredViewAsType(source, R.id.iv_middle_praise, "field 'iv_middle_praise'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_poor_praise, "field 'll_poor_praise' and method 'onClick'");
        target.ll_poor_praise = Utils.castView(view, R.id.ll_poor_praise, "field 'll_poor_praise'", LinearLayout.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_poor_praise = Utils.findRequiredViewAsType(source, R.id.iv_poor_praise, "field 'iv_poor_praise'", ImageView.class);
        target.et_input_evaluation = Utils.findRequiredViewAsType(source, R.id.et_input_evaluation, "field 'et_input_evaluation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_select_picture, "field 'img_select_picture' and method 'onClick'");
        target.img_select_picture = Utils.castView(view, R.id.img_select_picture, "field 'img_select_picture'", ImageView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
        // bt_ok is bound only to the onClick method and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_high_praise = null;
        target.iv_high_praise = null;
        target.ll_middle_praise = null;
        target.iv_middle_praise = null;
        target.ll_poor_praise = null;
        target.iv_poor_praise = null;
        target.et_input_evaluation = null;
        target.img_select_picture = null;
        target.mRecyclerViewPractice = null;

        // Removing each listener drops its reference to the activity through the anonymous
        // listener.
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
    }
}
