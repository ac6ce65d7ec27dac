package com.selritor.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages through a fixed list of ready-made views: the first-run guide pages and the full-screen
 * picture viewer (Msg_InfoActivity) both hand their views in already built.
 */
public class GuidePageAdapter extends PagerAdapter {

    /**
     * The caller's list is kept as is, not copied; changing it needs notifyDataSetChanged on this
     * adapter.
     */
    private List<View> mViews;

    public GuidePageAdapter(List<View> views, Context context) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page that is created again after being destroyed is still attached to nothing, so it
        // can simply be added back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached, not discarded, and instantiateItem adds the same object back
        // later.
        container.removeView((View) object);
    }
}
