/*
 * Feeds a class-community post and its comments into BaseListFragment through
 * ClassCommunityDetailsPresenter and ClassCommunityDetailsAdapter. The presenter gets its inputs
 * from this fragment through the ClassCommunityDetailsContract.View getters: the post id from the
 * first argument, and empty strings for text and type.
 */
package com.selritor.study.grade.fragment;

import android.os.Bundle;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.ClassCommunityDetailsContract;
import com.selritor.mvp.presenter.ClassCommunityDetailsPresenter;
import com.selritor.study.grade.adapter.ClassCommunityDetailsAdapter;

/**
 * 班级圈详情 (hosted by ClassCommunityDetailsActivity): a class-community post and its comments
 * through ClassCommunityDetailsPresenter and ClassCommunityDetailsAdapter. The post id is the
 * first argument of newInstance; no comment text or praise type is entered here.
 */
public class ClassCommunityDetailsFragment extends BaseListFragment implements ClassCommunityDetailsContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ClassCommunityDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Both arguments go into the Bundle so they outlive a framework recreation of the fragment;
     * only param1 is read back, through getPostId.
     */
    public static ClassCommunityDetailsFragment newInstance(String param1, String param2) {
        ClassCommunityDetailsFragment fragment = new ClassCommunityDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null, and getPostId then returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new ClassCommunityDetailsPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new ClassCommunityDetailsAdapter(mContext);
    }

    /**
     * Returns the raw first argument with no check for null or empty.
     */
    @Override
    public String getPostId() {
        return mParam1;
    }

    /**
     * Text and type are both fixed at "" because this screen never collects them.
     */
    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getType() {
        return "";
    }
}
