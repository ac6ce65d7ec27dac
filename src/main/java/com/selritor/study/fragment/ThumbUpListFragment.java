/*
 * A list fragment that shows thumb-up entries for one topic, using a ThumbUpListAdapter for rows
 * and a ThumbUpPresenter that is given this fragment as its view. newInstance packs two strings
 * into the arguments. onCreate reads the first string as the topic id and the second into mParam2.
 * The topic id is then handed out through the contract method getBbsTopicId.
 */
package com.selritor.study.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.ThumbUpContract;
import com.selritor.mvp.presenter.ThumbUpPresenter;
import com.selritor.study.adapter.ThumbUpListAdapter;

public class ThumbUpListFragment extends BaseListFragment implements ThumbUpContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the first factory argument in onCreate; stays null if the fragment was created
     * without arguments.
     */
    private String mBbsTopicId;
    private String mParam1;
    private String mParam2;

    private ThumbUpListAdapter mAdapter;

    public ThumbUpListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ThumbUpListFragment.
     */
    public static ThumbUpListFragment newInstance(String param1, String param2) {
        ThumbUpListFragment fragment = new ThumbUpListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value stored under ARG_PARAM1 goes into mBbsTopicId, not mParam1, so
            // newInstance's first parameter is the topic id.
            mBbsTopicId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The presenter receives this fragment as its ThumbUpContract.View, which is how it can
        // call getBbsTopicId.
        return new ThumbUpPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The assignment keeps a typed reference to the adapter while also returning it to the
        // base class.
        return mAdapter = new ThumbUpListAdapter(mContext);
    }

    @Override
    public String getBbsTopicId() {
        // Returns null before onCreate has run or when no arguments were set.
        return mBbsTopicId;
    }
}
