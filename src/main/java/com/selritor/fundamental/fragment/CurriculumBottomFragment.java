/*
 * Hosts a tab strip over a pager of child pages for a topic's detail screen. onCreate reads the
 * new-or-old flag from the arguments and courseId from the host activity's intent. initViews then
 * builds the page list and the title list from those values and the intent's "joined" extra, so
 * the two lists must match index by index. Both tab selection and setCurr reset the pager height
 * for the target page before switching to it.
 */
package com.selritor.fundamental.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.base.adapter.ViewPagerStateAdapter;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CurriculumBottomFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.bottom_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.bottom_pager)
    ViewPagerForScrollView bottomPager;
    /**
     * Colour resource for the selected tab indicator, read once in initViews.
     */
    protected int setSelectedTabIndicatorColor = R.color.color_down;
    public ViewPagerStateAdapter pagerAdapter;
    public List<Fragment> fragmentList;
    public List<String> titleList;
    /**
     * True puts the activity-process page in the second slot and false puts the old-style details
     * page there; it stays false when no arguments were given.
     */
    private boolean nowIsNew = false;
    private String mParam2;
    private int courseId;
    private CurriculumDetailsFragment curriculumDetailsFragment;

    private ActivityProcessFragment activityProcessFragment;

    /**
     * Puts the flag and the strings into the argument bundle so they survive recreation; onCreate
     * reads back param1 and param2.
     */
    public static CurriculumBottomFragment newInstance(boolean param1, String param2, String param3) {
        CurriculumBottomFragment fragment = new CurriculumBottomFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nowIsNew = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
        // This is 0 when the intent has no courseId, and then initFragments and initFragmentTitles
        // add no course pages.
        courseId = getActivity().getIntent().getIntExtra("courseId", 0);
    }

    /**
     * Resets the height before changing page, the same order the tab listener uses.
     */
    public void setCurr(int num) {
        bottomPager.resetHeight(num);
        bottomPager.setCurrentItem(num);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bottom;
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void initViews(View view) {
        fragmentList = initFragments();
        titleList = initFragmentTitles();
        // Only the first call sets up the adapter, the tabs and the listener; later calls rebuild
        // both lists but leave the pager's adapter as it was.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerStateAdapter(getChildFragmentManager(), fragmentList, titleList);
            bottomPager.setAdapter(pagerAdapter);
            bottomPager.resetHeight(0);
            bottomPager.setCurrentItem(0);
            // Keeps up to four pages on each side of the current one alive.
            bottomPager.setOffscreenPageLimit(4);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(setSelectedTabIndicatorColor));
            // setupWithViewPager creates the tabs from the adapter's titles; the custom listener
            // is attached after it.
            tabLayout.setupWithViewPager(bottomPager);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    bottomPager.resetHeight(position);
                    bottomPager.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Pages come in a fixed order: details, then activity process or old-style details, then
     * materials, then course pages. For example, courseId 5 with joined true gives six pages,
     * joined false gives four, and courseId 0 gives three. Each page receives bottomPager.
     */
    protected List<Fragment> initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        curriculumDetailsFragment = new CurriculumDetailsFragment(bottomPager);
        fragmentList.add(curriculumDetailsFragment);
        if (nowIsNew) {
            activityProcessFragment = new ActivityProcessFragment(bottomPager);
            fragmentList.add(activityProcessFragment);
        } else {
            fragmentList.add(new CurriculumDetailsNewFragment(bottomPager));
        }

        fragmentList.add(new DatabaseFragment(bottomPager));
        // Course pages depend on the "joined" extra: joined adds discussion, evaluation and
        // homework, and otherwise only evaluation is added.
        if (courseId != 0) {
            boolean joined = getActivity().getIntent().getBooleanExtra("joined", false);
            if (joined) { //选了课
                fragmentList.add(new DiscussFragment(bottomPager));
                fragmentList.add(new SubjectFragment(bottomPager));
                fragmentList.add(new WorkFragment(bottomPager));
            } else { //没选
                fragmentList.add(new SubjectFragment(bottomPager));
            }
        }
        return fragmentList;
    }

    /**
     * Titles mirror initFragments one to one, so changing a branch in one method without the other
     * mislabels the tabs.
     */
    protected List<String> initFragmentTitles() {
        List<String> titleList = new ArrayList<>();
        titleList.add("课题详情");
        if (nowIsNew) {
            titleList.add("活动流程");
        } else {
            titleList.add("目标与内容");
        }
        titleList.add("学习材料");
        if (courseId != 0) {

            boolean joined = getActivity().getIntent().getBooleanExtra("joined", false);
            if (joined) { //选了课
                titleList.add("讨论");
                titleList.add("课题评价");
                titleList.add("作业");
            } else { //没选
                titleList.add("课题评价");
            }
        }
        return titleList;
    }


}
