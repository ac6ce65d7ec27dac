/*
 * Attaches InvestigationToExploreFragment's views to its fields and routes release button taps to
 * onViewClicked. The two selector rows and the release button are required lookups. The title,
 * post counts, header image, back and search icons are optional and stay null when the inflated
 * layout lacks them. unbind clears every field, removes the release listener and then releases the
 * base bindings.
 */
package com.selritor.study.practice.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritor.R;
import com.selritor.base.BaseListFragment_ViewBinding;

public class InvestigationToExploreFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private InvestigationToExploreFragment target;

    /**
     * Held so unbind can take the click listener off the same release button view.
     */
    private View releaseView;

    @UiThread
    public InvestigationToExploreFragment_ViewBinding(final InvestigationToExploreFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerViewGrade = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_grade, "field 'mRecyclerViewGrade'", RecyclerView.class);
        target.mRecyclerViewPractice = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_practice, "field 'mRecyclerViewPractice'", RecyclerView.class);
        // Missing this id makes ButterKnife throw, with a message naming both the field and
        // onViewClicked.
        View view = Utils.findRequiredView(source, R.id.img_release, "field 'imgRelease' and method 'onViewClicked'");
        target.imgRelease = Utils.castView(view, R.id.img_release, "field 'imgRelease'", ImageView.class);
        releaseView = view;
        // The debounced tap forwards to onViewClicked, which opens the publish screen; taps that
        // arrive before the listener's main thread reset are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These optional lookups return null when absent, which is why the fragment checks ivBlack
        // and imgSearch before attaching listeners.
        target.tvNewPostNumber = Utils.findOptionalViewAsType(source, R.id.tv_new_post_number, "field 'tvNewPostNumber'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPostNumber = Utils.findOptionalViewAsType(source, R.id.tv_post_number, "field 'tvPostNumber'", TextView.class);
        target.ivBlack = Utils.findOptionalViewAsType(source, R.id.img_back, "field 'ivBlack'", ImageView.class);
        target.imgSearch = Utils.findOptionalViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.ivHeadImg = Utils.findOptionalViewAsType(source, R.id.iv_header, "field 'ivHeadImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        InvestigationToExploreFragment target = this.target;
        // Unbinding twice fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewGrade = null;
        target.mRecyclerViewPractice = null;
        target.imgRelease = null;
        target.tvNewPostNumber = null;
        target.tvTitle = null;
        target.tvPostNumber = null;
        target.ivBlack = null;
        target.imgSearch = null;
        target.ivHeadImg = null;

        releaseView.setOnClickListener(null);
        releaseView = null;

        // Base bindings are released last, after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
