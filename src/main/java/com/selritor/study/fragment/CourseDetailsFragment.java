/*
 * Hosts the five tabs of a course detail page, built from a CourseDetailsModel read from the
 * arguments in onCreate. initFragments and initFragmentTitles list the pages and titles in the
 * same order: video, introduction, comments, knowledge points, materials. The comments and
 * work-list tabs are keyed by the id of the model's bbsTopicView. No presenter is created.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selritor.base.BasePagesHttpFragment;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.model.CourseDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情框架
 */
public class CourseDetailsFragment extends BasePagesHttpFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onCreate. initFragments dereferences it, so the arguments must hold a model before
     * the tabs are built.
     */
    private CourseDetailsModel model;

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoCourseFragment.newInstance("", "", model));
        fragments.add(CourseIntroductionFragment.newInstance("", "",model));
        // Comments and the work list are both keyed by the topic view's id.
        fragments.add(CommentsFragment.newInstance(model.getBbsTopicView().getId()));
        // isBuy equal to 1 becomes the bought flag, and price equal to 0 becomes the free flag.
        fragments.add(WorkListFragment.newInstance(model.getBbsTopicView().getId(),
                1 == model.getBbsTopicView().getIsBuy() ? true : false, 0 == model.getBbsTopicView().getPrice() ? true : false));
        fragments.add(MaterialIsRecommendedFragment.newInstance(model));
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

    /**
     * The platform recreates fragments through this no-argument constructor, so all state must
     * come from the arguments.
     */
    public CourseDetailsFragment() {
        // Required empty public constructor
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseDetailsFragment.
     */
    public static CourseDetailsFragment newInstance(String param1, String param2,CourseDetailsModel model) {
        CourseDetailsFragment fragment = new CourseDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3,model);
        fragment.setArguments(args);
        return fragment;
    }

    public static CourseDetailsFragment newInstance(String param1, String param2, CourseDetailBean model) {
        CourseDetailsFragment fragment = new CourseDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3,model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            model = (CourseDetailsModel)getArguments().getSerializable(ARG_PARAM3);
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
