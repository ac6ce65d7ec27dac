/*
 * Shows a paged list through BaseListFragment, giving it a CourseHistoryPresenter and a
 * CourseHistoryAdapter. getProjectId, the CourseHistoryContract.View method, returns the second
 * string given to newInstance.
 */
package com.selritor.practice.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.CourseHistoryContract;
import com.selritor.mvp.presenter.CourseHistoryPresenter;
import com.selritor.practice.adapter.CourseHistoryAdapter;

/**
 * 课程历史 (hosted by CourseHistoryActivity): the finished quiz collections of one project, paged
 * from questionCollects/historyList. The project id is the second argument of newInstance.
 */
public class CourseHistoryFragment extends BaseListFragment implements CourseHistoryContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CourseHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments travel in a Bundle rather than in fields, so they survive when the system
     * recreates the fragment through the empty constructor.
     */
    public static CourseHistoryFragment newInstance(String param1, String param2) {
        CourseHistoryFragment fragment = new CourseHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (not built through newInstance) both params stay null, so getProjectId
        // returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The presenter receives this fragment as its CourseHistoryContract.View.
        return new CourseHistoryPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new CourseHistoryAdapter(mContext);
    }

    /**
     * 项目id
     */
    @Override
    public String getProjectId() {
        return mParam2;
    }
}
