// Stand-in for PullRecyclerView of the com.always.library bundle (not published anywhere): a
// support RecyclerView inside a SwipeRefreshLayout, with pull-to-refresh and load-more at the end.
package com.always.library.pullrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PullRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<?> mAdapter;
    private OnRecyclerRefreshListener mListener;

    private boolean mLoadMoreEnabled;
    private boolean mLoadingMore;
    private boolean mLoadDoneTipEnabled;
    private int mLoadDoneTipRes;

    private final List<View> mPendingHeaders = new ArrayList<>();
    private View mFooterView;
    private View mLoadingView;
    private TextView mLoadDoneView;

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onPullRefresh();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a real downward scroll counts: layout passes report dy 0 and must not chain
                // one load after another.
                if (dy > 0 && isLastRowVisible()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseRecyclerAdapter<?> adapter) {
        mAdapter = adapter;
        for (View header : mPendingHeaders) {
            adapter.addHeaderView(header);
        }
        mPendingHeaders.clear();
        adapter.setFooterView(mFooterView);
        mRecyclerView.setAdapter(adapter);
        updateStateRow();
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void enablePullRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        updateStateRow();
    }

    /** With enable, a row with the text tipRes shows under the list once load-more is off. */
    public void enableLoadDoneTip(boolean enable, int tipRes) {
        mLoadDoneTipEnabled = enable;
        mLoadDoneTipRes = tipRes;
        updateStateRow();
    }

    public void setOnRecyclerRefreshListener(OnRecyclerRefreshListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        updateStateRow();
    }

    /** Shows the refresh spinner and runs onPullRefresh at once, as if the user had pulled. */
    public void refreshNoPull() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (mListener != null) {
            mListener.onPullRefresh();
        }
    }

    /**
     * What reaching the end of the list does: runs onLoadMore when load-more is on, the list has
     * rows and no refresh or load-more is running. Returns whether onLoadMore ran.
     */
    public boolean loadMore() {
        if (mListener == null || !mLoadMoreEnabled || mLoadingMore || mSwipeRefreshLayout.isRefreshing()
                || mAdapter == null || mAdapter.getDataCount() == 0) {
            return false;
        }
        mLoadingMore = true;
        updateStateRow();
        mListener.onLoadMore();
        return true;
    }

    public void addHeaderView(View view) {
        if (mAdapter != null) {
            mAdapter.addHeaderView(view);
        } else {
            mPendingHeaders.add(view);
        }
    }

    /** The list has one footer slot: a new footer replaces the previous one. */
    public void addFooterView(View view) {
        mFooterView = view;
        if (mAdapter != null) {
            mAdapter.setFooterView(view);
        }
    }

    public void removeFooterView() {
        mFooterView = null;
        if (mAdapter != null) {
            mAdapter.setFooterView(null);
        }
    }

    private boolean isLastRowVisible() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int count = mRecyclerView.getChildCount();
        if (adapter == null || count == 0) {
            return false;
        }
        int last = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(count - 1));
        return last >= adapter.getItemCount() - 1;
    }

    private void updateStateRow() {
        if (mAdapter == null) {
            return;
        }
        if (mLoadMoreEnabled && mLoadingMore) {
            mAdapter.setStateView(loadingView());
        } else if (!mLoadMoreEnabled && mLoadDoneTipEnabled && mAdapter.getDataCount() > 0) {
            TextView tip = loadDoneView();
            tip.setText(mLoadDoneTipRes);
            mAdapter.setStateView(tip);
        } else {
            mAdapter.setStateView(null);
        }
    }

    private View loadingView() {
        if (mLoadingView == null) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);
            ProgressBar progress = new ProgressBar(getContext());
            row.addView(progress, new LinearLayout.LayoutParams(dp(20), dp(20)));
            TextView text = new TextView(getContext());
            text.setText("正在加载...");
            text.setPadding(dp(8), 0, 0, 0);
            row.addView(text);
            mLoadingView = row;
        }
        return mLoadingView;
    }

    private TextView loadDoneView() {
        if (mLoadDoneView == null) {
            mLoadDoneView = new TextView(getContext());
            mLoadDoneView.setGravity(Gravity.CENTER);
            int pad = dp(12);
            mLoadDoneView.setPadding(pad, pad, pad, pad);
        }
        return mLoadDoneView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface OnRecyclerRefreshListener {
        void onPullRefresh();

        void onLoadMore();
    }
}
