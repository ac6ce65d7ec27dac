/*
 * Paged list screen built on an XRecyclerView: pull-to-refresh asks the presenter for the first
 * page, and scrolling to the end asks for the next one; the presenter answers through showResult
 * or showError. The page field is shared by these paths: onRefresh resets it to 1, onLoadMore
 * raises it, showResult uses it to choose between replacing and appending items, and showError
 * steps a failed load-more back. Subclasses supply the presenter and the adapter, and initViews
 * wires both and, unless firstLoadInBaseList is cleared, starts a refresh at once. An empty view
 * appears when the first page has no items and refreshes the list on tap.
 */
package com.selritor.base;

import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.utils.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements BaseListContract.View {

    //点击空白页面调用
    protected LinearLayout emptyViewLl;
    protected List mLists;
    /**
     * Delay in milliseconds between a load-more gesture and the presenter call.
     */
    private int refreshTime = 100;
    // 当前页码
    protected int page = 1;
    //默认20条
    public int page_size = 20;
    protected LinearLayoutManager layoutManager;
    /**
     * When false, pull-to-refresh is off and a tap on the empty view calls RefreshData directly.
     * This flag and the next one are read once in initXR, so they must be set before initViews
     * runs.
     */
    protected boolean mRefreshEnabled = true;
    protected boolean LoadingMoreEnabled = true;
    /**
     * When true, showResult adds ten copies of the given data instead of treating it as a list,
     * and initXR feeds it one call with the string "1".
     */
    protected boolean LoadTestData = false;
    /**
     * When true, initXR ends with mRecyclerView.refresh(), which goes through onRefresh and loads
     * page 1.
     */
    protected boolean firstLoadInBaseList = true;
    // Set by onLoadMore until its reply arrives, so showError steps back only a failed load-more.
    private boolean loadingMore = false;
    int i = 0;
    private BaseListAdapter mAdapter;
    private BaseListContract.Presenter presenter;
    Unbinder unbinder;

    /**
     * Filled by BaseListFragment_ViewBinding during BaseFragment.onCreateView, before initViews
     * uses it.
     */
    @BindView(R.id.XRecyclerView)
    protected XRecyclerView mRecyclerView;

    abstract protected BaseListContract.Presenter createPresenter();

    @Override
    protected @LayoutRes
    int getContentLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initViews(View rootView) {
        mLists = new ArrayList<>();
        initXR();
    }

    //初始化XRecycleView
    private void initXR() {
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);

        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // A header from setHeaderView sits above the items; the default null adds none.
        View headView = setHeaderView();
        if(headView != null){
            mRecyclerView.addHeaderView(headView);
        }
        // rootView and mInflater come from BaseFragment.onCreateView, which sets both before
        // calling initViews.
        emptyViewLl = (LinearLayout) rootView.findViewById(R.id.empty_view_ll);
        //默认的emptyView,可由子类继承，由于在没有数据的情况下点击进行网络重新请求
        if (emptyViewLl != null) {
            // Inflated with emptyViewLl as parent but not attached, so the empty layout keeps its
            // layout_ attributes when added below.
            View emptyView = mInflater.inflate(getEmptyLayoutId(), emptyViewLl, false);
            TextView tvEmptyTip = (TextView) emptyView.findViewById(R.id.tv_empty_tip);
            if (tvEmptyTip != null) {
                tvEmptyTip.setText(setEmptyTextViewTip());
                tvEmptyTip.setTextColor(getResources().getColor(R.color.titleColor));
            }
            emptyViewLl.addView(emptyView);
            // The tap hides the empty view first; showResult shows it again if page 1 comes back
            // empty.
            emptyViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyViewLl.setVisibility(View.GONE);
                    if (!mRefreshEnabled) {
                        if (presenter != null) presenter.RefreshData();
                    } else {
                        mRecyclerView.refresh();
                    }
                }
            });
        }

        // Footer text shown once showResult calls setNoMore(true).
        mRecyclerView.getDefaultFootView().setNoMoreHint("已加载全部");
        mRecyclerView.setLimitNumberToCallLoadMore(20);
        mRecyclerView.setPullRefreshEnabled(mRefreshEnabled);
        mRecyclerView.setLoadingMoreEnabled(LoadingMoreEnabled);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Reset before the request so that the reply, read in showResult with page 1,
                // replaces the list instead of appending to it.
                page = 1;
                // With no presenter the refresh spinner is stopped at once instead of waiting for
                // a reply.
                if (presenter != null) {
                    presenter.RefreshData();
                } else {
                    if (mRecyclerView != null)
                        mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // Page is raised before the request; on failure showError rolls it back, so the next
                // load-more asks for that page again.
                page += 1;
                loadingMore = true;
                // 延迟refreshTime毫秒再执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.LoadMoreData(page);
                        } else {
                            if (mRecyclerView != null)
                                mRecyclerView.loadMoreComplete();
                        }
                    }
                }, refreshTime);
            }
        });
        // Created after the listener is set; the listener reads the field at call time, so it sees
        // this presenter.
        presenter = createPresenter();
        mAdapter = setAdapter();
        // The adapter must be in place before the refresh below, since showResult writes into it.
        mRecyclerView.setAdapter(mAdapter);
        if (LoadTestData) {

            showResult(200,"1");
        }
        if (firstLoadInBaseList) {
            mRecyclerView.refresh();
        }
    }

    abstract protected BaseListAdapter setAdapter();


    //加载数据
    @Override
    protected void loadData() {

    }


    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showResult(final int code, final Object data) {
        if(getActivity()==null){
            return;
        }
        (getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before the branch, so a later error does not step page back for a
                // load-more that already succeeded.
                loadingMore = false;
                // Page 1 replaces the whole list; any higher page appends to it.
                if (page == 1) {
                    LoadDialog.dismiss(mContext);
                    if (LoadTestData) {
                        for (int i = 0; i < 10; i++) {
                            mAdapter.add(data);
                        }
                    } else {
                        // data must be a List here; refresh swaps the adapter contents for it.
                        mAdapter.refresh((List) data);
                    }

                    if (mRecyclerView != null) {
                        mRecyclerView.refreshComplete();
                    }
                    if (emptyViewLl != null) {
                        // A first page of 0 items shows the empty view; one of 5 items hides it.
                        if (mAdapter.list.size() == 0) {
                            emptyViewLl.setVisibility(View.VISIBLE);
                        } else {
                            emptyViewLl.setVisibility(View.GONE);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    //上拉加载时调用
                    if (LoadTestData) {
                        for (int i = 0; i < 10; i++) {
                            mAdapter.add(data);
                        }
                    } else {
                        // A null or empty page switches the footer to its no-more hint instead of
                        // appending; for example, page 3 returning an empty list stops at page 2's
                        // items.
                        if (((List) data) == null || ((List) data).size() == 0) {
                            if (mRecyclerView != null) {
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            mAdapter.append((List) data);
                            if (mRecyclerView != null) {
                                mRecyclerView.loadMoreComplete();
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void showError(int retCode, final String msg) {
        if(getActivity()==null){
            return;
        }
        (getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // refreshComplete also ends a load-more's footer state; a failed load-more also
                // steps the page back, so the next load-more asks for that page again.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                }
                // The page > 1 check keeps page from dropping below 1.
                if (loadingMore && page > 1) {
                    page -= 1;
                }
                loadingMore = false;
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                // Dismisses any LoadDialog still open for the failed request.
                LoadDialog.dismiss(mContext);
            }
        });
    }

    /**
     * Override to use another empty layout; a TextView with id tv_empty_tip in it gets the tip
     * text and the title color.
     */
    protected @LayoutRes
    int getEmptyLayoutId() {
        return R.layout.view_empty;
    }
    protected String setEmptyTextViewTip() {
        return "什么都没有";
    }
    /**
     * Return a view to place above the list items; null adds no header.
     */
    protected View setHeaderView(){
        return null;
    }

}
