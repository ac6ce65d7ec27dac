/*
 * Binds VideoCourseFragmentNew's bottom-bar views and click handlers to an inflated layout, after
 * letting BaseListFragment_ViewBinding bind the inherited views. The agreement and pay views both
 * route clicks to the fragment's onViewClicked through debouncing listeners. unbind reverses this:
 * it clears the fields and listeners, then calls the base unbind, and a second call throws.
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

public class VideoCourseFragmentNew_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Nulled at the start of unbind, which is how a repeated unbind is detected.
     */
    private VideoCourseFragmentNew target;

    /**
     * Kept so unbind can detach the click listener from this exact view.
     */
    private View tvPayAgreementView;
    private View tvPayView;

    @UiThread
    public VideoCourseFragmentNew_ViewBinding(final VideoCourseFragmentNew target, View source) {
        // The base binding runs first, so the inherited list views are bound before these fields.
        super(target, source);

        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // Throws if the id is absent; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "field 'tvPayAgreement' and method 'onViewClicked'");
        target.tvPayAgreement = Utils.castView(view, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
        tvPayAgreementView = view;
        // The debouncing listener drops rapid repeated taps before passing the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Must be a RelativeLayout, matching the field type, or the typed lookup fails.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoCourseFragmentNew target = this.target;
        // The binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvPayNumber = null;
        target.llLeft = null;
        target.tvPayAgreement = null;
        target.tvPay = null;
        target.llBottom = null;

        // Removing the listeners stops the views from holding the fragment after unbind.
        tvPayAgreementView.setOnClickListener(null);
        tvPayAgreementView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;

        // Base bindings are released last, mirroring the constructor order.
        super.unbind();
    }
}
