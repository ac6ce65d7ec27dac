/*
 * Connects the views of an InvestigationToExploreDetailsFragment layout to that fragment's fields
 * and routes taps on the send view to its onViewClicked method. The constructor looks up each view
 * after the base binding has run. unbind does the reverse: it clears the fields, removes the click
 * listener and then hands off to the base class.
 */
package com.selritor.study.practice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class InvestigationToExploreDetailsFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private InvestigationToExploreDetailsFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View tvSendView;

    @UiThread
    public InvestigationToExploreDetailsFragment_ViewBinding(final InvestigationToExploreDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        // Required lookup: ButterKnife throws if the layout lacks this id, and the description
        // string names both the field and the method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // The debouncing listener ignores further taps until its reset has run on the main thread,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Optional lookup: the field stays null when the layout has no such view, so code using
        // mLinearLayout has to check for null.
        target.mLinearLayout = Utils.findOptionalViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvestigationToExploreDetailsFragment target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edContent = null;
        target.tvSend = null;
        target.llBottom = null;
        target.mLinearLayout = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;

        super.unbind();
    }
}
