// Stand-in for the refresh header of jianghejie XRecyclerView (not on the registry): the row
// above the list that opens while the list refreshes, with a state text and the last refresh time.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mStatusView;
    private final TextView mTimeView;
    private final int mOpenHeight;
    private boolean mRefreshing;
    private Date mLastRefreshTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mOpenHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        int size = mOpenHeight / 2;
        addView(mProgressBar, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mStatusView = new TextView(context);
        mTimeView = new TextView(context);
        mTimeView.setVisibility(GONE);
        texts.addView(mStatusView);
        texts.addView(mTimeView);
        addView(texts);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setVisibleHeight(0);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTimeView.setVisibility(show ? VISIBLE : GONE);
    }

    boolean isRefreshing() {
        return mRefreshing;
    }

    int getOpenHeight() {
        return mOpenHeight;
    }

    /** While the user pulls: the row follows the finger. */
    void onPull(int height) {
        if (!mRefreshing) {
            mStatusView.setText(height >= mOpenHeight ? "释放立即刷新" : "下拉刷新");
            setVisibleHeight(height);
        }
    }

    void setRefreshing() {
        mRefreshing = true;
        mStatusView.setText("正在刷新...");
        mProgressBar.setVisibility(VISIBLE);
        setVisibleHeight(mOpenHeight);
    }

    /**
     * The row closes at once, while the real header first shows a done text and closes after a
     * short delay.
     */
    void refreshComplete() {
        if (mRefreshing) {
            mLastRefreshTime = new Date();
        }
        mRefreshing = false;
        setVisibleHeight(0);
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
        mProgressBar.setVisibility(mRefreshing ? VISIBLE : GONE);
        if (mLastRefreshTime != null) {
            mTimeView.setText("上次更新时间：" + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mLastRefreshTime));
        } else {
            mTimeView.setText("上次更新时间：无");
        }
    }
}
