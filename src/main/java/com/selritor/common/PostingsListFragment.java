/*
 * Lists job sharing posts using the shared list fragment base class and the posts presenter. The
 * PostingsParams passed through newInstance set the refresh and load-more flags, decide the empty
 * layout and are what the presenter gets from getParams. The list is refreshed once when the views
 * are built and again through the RecyclerView on each resume. Deleting is not supported here:
 * there is no delete id, and the delete result is ignored.
 */
package com.selritor.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.PostingsContract;
import com.selritor.mvp.presenter.PostingsPresenter;
import com.selritor.practice.adapter.JobSharingAdapter;

/**
 * 帖子列表
 */
public class PostingsListFragment extends BaseListFragment implements PostingsContract.View {
    public static final int LATEST_POSTS = 1;//最新帖子
    public static final int DISTILLATED_POSTS = 2;//精华帖子
    private PostingsParams mPostingsParams;
    private String mParam2;
    private PostingsPresenter mPresenter;
    private JobSharingAdapter mAdapter;

    /**
     * Stores the params as a Serializable argument. The fragment must be created this way, because
     * initViews and getEmptyLayoutId read mPostingsParams with no null check.
     */
    public static PostingsListFragment newInstance(PostingsParams postingsParams, String param2) {
        PostingsListFragment fragment = new PostingsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", postingsParams);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null.
        if (getArguments() != null) {
            mPostingsParams = (PostingsParams) getArguments().getSerializable("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initViews(View rootView) {
        // These flags are set before super.initViews so the base list set up in that call uses
        // them.
        LoadTestData = false;
        mRefreshEnabled = mPostingsParams.isRefreshEnabled();
        LoadingMoreEnabled = mPostingsParams.isLoadingMoreEnabled();
        super.initViews(rootView);
        // Uses the presenter that createPresenter stored in mPresenter.
        mPresenter.RefreshData();
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Kept in a field so that initViews and refreshData can call RefreshData directly.
        mPresenter = new PostingsPresenter(this);
        return mPresenter;
    }

    @Override
    protected int getEmptyLayoutId() {
        int layoutId = super.getEmptyLayoutId();
        // Example: a type such as "job" selects job_sharing_view_empty, while a null or "" type
        // keeps the base layout.
        if (!TextUtils.isEmpty(mPostingsParams.getType())) {//更换空布局
            layoutId = R.layout.job_sharing_view_empty;
        }
        return layoutId;
    }

    @Override
    protected BaseListAdapter setAdapter() {
         mAdapter = new JobSharingAdapter(mContext);
        return mAdapter;
    }

    @Override
    public PostingsParams getParams() {
        return mPostingsParams;
    }

    @Override
    public String getDeleteId() {
        // Returns null because this list has no delete action; showDeleteResult below ignores any
        // result.
        return null;
    }

    @Override
    public void showDeleteResult(int status, Object model) {

    }

    public void refreshData() {
        // Guarded so that a call made before createPresenter has run does nothing.
        if (mPresenter != null) {
            mPresenter.RefreshData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the RecyclerView may not exist yet when onResume runs.
        if(mRecyclerView!=null){
            mRecyclerView.refresh();
        }
    }
}
