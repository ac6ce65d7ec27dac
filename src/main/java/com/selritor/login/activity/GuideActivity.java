/*
 * Shows the first-run guide. initViews builds PAGE_COUNT image pages with the same banner and
 * hands them to a GuidePageAdapter on a swipeable pager tied to an indicator. It registers this
 * activity as page listener so onPageSelected can switch the "立即体验" button. Tapping that button
 * opens LoginActivity and finishes this screen.
 */
package com.selritor.login.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.customView.indicator.ViewPageIndicaterEmotion;
import com.selritor.login.adapter.GuidePageAdapter;
import com.selritor.utils.view.CustomerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide, opened once by VideoViewActivity: a few swipeable pages, the last of which shows
 * the "立即体验" button that leads to the log-in screen.
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Number of guide pages.
     */
    private static final int PAGE_COUNT = 3;

    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    @BindView(R.id.tv_immediate_experience)
    TextView tvImmediateExperience;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.indicater)
    ViewPageIndicaterEmotion vp_live_indicater;

    private GuidePageAdapter mAdapter;
    /**
     * Built in initViews before the listener is added, because onPageSelected reads its size.
     */
    private List<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity binds the views (GuideActivity_ViewBinding) inside setContentView.
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        views = new ArrayList<>();
        for (int i = 0; i < PAGE_COUNT; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every page uses the same R.mipmap.banner image.
            imageView.setImageResource(R.mipmap.banner);
            views.add(imageView);
        }
        // CustomerViewPager does not swipe until it is told to.
        viewpager.setScrollState(true);
        mAdapter = new GuidePageAdapter(views, mContext);
        viewpager.setAdapter(mAdapter);
        // The pager does not report its first page as selected, so onPageSelected(0) is called
        // directly below to set the button's start state.
        viewpager.addOnPageChangeListener(this);
        vp_live_indicater.setViewPager(viewpager);
        // With 3 pages, position 0 hides the button and position 2, the last, shows it.
        onPageSelected(0);
        tvImmediateExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(mContext, LoginActivity.class);
                // Finishing removes the guide from the back stack, so back from the log-in screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Scroll progress and scroll state need no handling, because only the selected page matters
     * here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The button only shows on the last page.
        tvImmediateExperience.setVisibility(position == views.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
