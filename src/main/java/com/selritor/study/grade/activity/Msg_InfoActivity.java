/*
 * Full-screen image viewer: takes a list of image URLs and a start index from the intent extras,
 * wraps each image in a PhotoView and pages through them in a view pager. All views are built and
 * their images requested up front in onCreate, then handed to the adapter. The page-change
 * callbacks and the base-class hooks are left empty.
 */
package com.selritor.study.grade.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.photoview.PhotoView;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.login.adapter.GuidePageAdapter;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.view.CustomerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Msg_InfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private int position;//当前位置
    private ArrayList<String> data;
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    private GuidePageAdapter mAdapter;
    private List<View> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Callers must put a "data" string list in the intent, as it is used without a null check;
        // position defaults to 0.
        data = getIntent().getStringArrayListExtra("data");
        position = getIntent().getIntExtra("position", 0);
        setVisibilityTitle(false);
        views = new ArrayList<>();

        viewpager.setScrollState(true);
        // One page per URL in list order, so page index i shows data.get(i).
        for (int i = 0; i < data.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            //加载图片
            new GlideImageLoader().loadImageOriginal(mContext, data.get(i), imageView);
            views.add(imageView);
        }
        mAdapter = new GuidePageAdapter(views, mContext);
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(this);
        // An index past the last page falls back to the first; e.g. position 5 with three images
        // opens page 0.
        if (position >= views.size()) {
            position = 0;
        }
        viewpager.setCurrentItem(position);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
