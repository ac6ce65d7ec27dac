/*
 * Lists other people's comments. Loading is handed to OtherPeopleIsCommentsPresenter, and the
 * fragment supplies the PostingsParams it received in newInstance through getParams. Setup only
 * turns off the LoadTestData flag before delegating to the base list fragment.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.view.View;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.OtherPeopleIsCommentsContract;
import com.selritor.mvp.presenter.OtherPeopleIsCommentsPresenter;
import com.selritor.study.adapter.OtherPeopleIsCommentsAdapter;

/**
 * @description 调研看看其他人评论（调研评论）
 */
public class OtherPeopleIsCommentsFragment extends BaseListFragment implements OtherPeopleIsCommentsContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PostingsParams mPostingsParams;

    private OtherPeopleIsCommentsAdapter mAdapter;

    public OtherPeopleIsCommentsFragment() {
    }

    /**
     * The PostingsParams are stored as a Serializable under ARG_PARAM1 and param2 as a String
     * under ARG_PARAM2. onCreate reads both back with the same keys.
     */
    public static OtherPeopleIsCommentsFragment newInstance(PostingsParams postingsParams, String param2) {
        OtherPeopleIsCommentsFragment fragment = new OtherPeopleIsCommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, postingsParams);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mPostingsParams stays null and getParams returns null.
            mPostingsParams = (PostingsParams) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews(View view) {
        // The flag is set before super.initViews, so the base setup already sees test data as
        // disabled.
        LoadTestData = false;
        super.initViews(view);
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new OtherPeopleIsCommentsPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return mAdapter = new OtherPeopleIsCommentsAdapter(mContext);
    }

    /**
     * The contract View requires this method. It returns the object read from the arguments in
     * onCreate.
     */
    @Override
    public PostingsParams getParams() {
        return mPostingsParams;
    }
}
