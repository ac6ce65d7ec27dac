/*
 * Shows the other user's posts by giving BaseListFragment an OtherPeopleIsPostsAdapter and no
 * presenter. newInstance stores two string arguments in the Bundle, and onCreate copies them to
 * fields.
 */
package com.selritor.study.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.study.adapter.OtherPeopleIsPostsAdapter;

/**
 * 他人的帖子 (hosted by OthersHomePageActivity): the other user's posts with
 * OtherPeopleIsPostsAdapter, whose rows open OtherPeopleIsPostsDetailsActivity. Like that
 * adapter and OtherPeopleIsPostsDetailsFragment it has no request behind it.
 */
public class OthersHomePageFragment extends BaseListFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public OthersHomePageFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments live in the Bundle so they come back when the framework recreates the fragment.
     */
    public static OthersHomePageFragment newInstance(String param1, String param2) {
        OthersHomePageFragment fragment = new OthersHomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Returning null leaves BaseListFragment without a presenter to request pages from.
     */
    @Override
    protected BaseListContract.Presenter createPresenter() {
        return null;
    }

    /**
     * The adapter is created with the fragment's context, which its rows use to open
     * OtherPeopleIsPostsDetailsActivity.
     */
    @Override
    protected BaseListAdapter setAdapter() {
        return new OtherPeopleIsPostsAdapter(mContext);
    }
}
