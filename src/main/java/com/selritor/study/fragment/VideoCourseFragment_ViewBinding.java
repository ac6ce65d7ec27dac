/*
 * Connects VideoCourseFragment's purchase-bar fields to its layout after the base list binding has
 * run. Taps on the agreement and pay views reach the fragment's onViewClicked through debouncing
 * click listeners. unbind nulls the fields and listeners and then calls the base unbind; a second
 * call throws IllegalStateException.
 */
package com.selritor.study.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class VideoCourseFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Cleared in unbind, and a null value marks the binding as already released.
     */
    private VideoCourseFragment target;

    /**
     * Held only so unbind can remove the listener installed here.
     */
    private View tvPayAgreementView;
    private View tvPayView;

    @UiThread
    public VideoCourseFragment_ViewBinding(final VideoCourseFragment target, View source) {
        // The parent binding handles the inherited views before these fields are set.
        super(target, source);

        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // A required lookup that fails with a message naming tvPayAgreement and onViewClicked when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
        target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
        tvPayAgreementView = view;
        // Debounced so that repeated quick taps do not trigger onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // Both views share one handler, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoCourseFragment target = this.target;
        // Calling unbind again after the bindings are cleared fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvPayNumber = null;
        target.llLeft = null;
        target.tvPayAgreement = null;
        target.tvPay = null;
        target.llBottom = null;

        // Listener references are dropped so the detached views no longer call into the fragment.
        tvPayAgreementView.setOnClickListener(null);
        tvPayAgreementView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;

        // The base unbind runs after this class's own cleanup.
        super.unbind();
    }
}
