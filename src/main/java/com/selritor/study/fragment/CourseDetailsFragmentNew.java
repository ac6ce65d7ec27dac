/*
 * Builds the same five tabs as CourseDetailsFragment from a CourseDetailBean, using the newer
 * video, introduction and materials fragments. onCreate reads the image URL from "param1" and the
 * bean from "param3", the keys newInstance writes, and initFragments uses both. No presenter is
 * created.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selritor.base.BasePagesHttpFragment;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.model.CourseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsFragmentNew extends BasePagesHttpFragment {
    /**
     * Passed on to the video and introduction tabs.
     */
    private String imgUrl;
    private CourseDetailBean model;

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoCourseFragmentNew.newInstance(imgUrl,model));
        fragments.add(CourseIntroductionFragmentNew.newInstance(imgUrl,model));
        fragments.add(CommentsFragment.newInstance(model.getId()));
        // The purchase flag gives the bought state, and a price of 0 marks the course as free.
        fragments.add(WorkListFragment.newInstance(model.getId(),
                model.isPurchase() ? true : false, 0 == model.getPrice() ? true : false));
        fragments.add(MaterialsFragmentNew.newInstance(model));
        return fragments;
    }

    @Override
    protected List<String> initFragmentTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("视频课程");
        titles.add("课程简介");
        titles.add("评价");
        titles.add("知识点");
        titles.add("材料推荐");
        return titles;
    }

    public static CourseDetailsFragmentNew newInstance(String imgUrl, CourseDetailBean courseDetailBean) {
        CourseDetailsFragmentNew courseDetailsFragmentNew = new CourseDetailsFragmentNew();
        Bundle args = new Bundle();
        args.putString("param1", imgUrl);
        args.putSerializable("param3",courseDetailBean);
        courseDetailsFragmentNew.setArguments(args);
        return courseDetailsFragmentNew;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString("param1");
            model = (CourseDetailBean) getArguments().getSerializable("param3");
        }
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
