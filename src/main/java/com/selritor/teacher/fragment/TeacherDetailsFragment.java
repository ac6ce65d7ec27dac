/*
 * Builds a four-tab course page, with video lessons, introduction, comments and homework, entirely
 * from the image URL and course bean passed in through newInstance. onCreate restores them from
 * the arguments before the tab lists are requested. The child fragments and the titles are built
 * in matching order, so the i-th title belongs to the i-th child.
 */
package com.selritor.teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selritor.base.BasePagesHttpFragment;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.model.TeacherCourseDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:老师封装的主页面
 */

public class TeacherDetailsFragment extends BasePagesHttpFragment {

    private String imgUrl;
    private TeacherCourseDetailBean model;


    public TeacherDetailsFragment() {
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        // No presenter and an empty loadData: nothing is fetched here, because every tab is fed
        // from the bean already in the arguments.
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化Fragment
     *
     * @return
     */
    @Override
    protected List<Fragment> initFragments() {
        // Needs model to be non-null, which only holds when the fragment was made through
        // newInstance; otherwise the getId() calls below throw.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(TeacherVideoCourseFragment.newInstance(imgUrl, model)); //视频课程
        mFragments.add(TeacherCourseIntroductionFragmen.newInstance(imgUrl, model)); //课程简介
        mFragments.add(TeacherCommentsFragment.newInstance(model.getId()+"")); //评论
        // The third flag means "free", derived from price == 0; for example, price 0 with
        // isPurchase false still passes true, which lets the homework tab allow submission.
        mFragments.add(TeacherWorkListFragment.newInstance(model.getId()+"", model.isPurchase(), model.getPrice() == 0)); //作业
        return mFragments;
    }

    /**
     * 初始化标题内容
     *
     * @return
     */
    @Override
    protected List<String> initFragmentTitles() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("视频课程");
        mTitles.add("课程简介");
        mTitles.add("评价");
        mTitles.add("作业");
        return mTitles;
    }

    public static TeacherDetailsFragment newInstance(String imgUrl, TeacherCourseDetailBean model) {
        TeacherDetailsFragment fragment = new TeacherDetailsFragment();
        Bundle args = new Bundle();
        // The keys "param1" and "param3" must match the ones read back in onCreate.
        args.putString("param1", imgUrl);
        args.putSerializable("param3", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString("param1");
            model = (TeacherCourseDetailBean)getArguments().getSerializable("param3");
        }
    }
}
