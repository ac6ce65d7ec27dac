package com.selritor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status view placed in a layout under the id msgLayout: shows a spinner while loading, a
 * tap-to-reload message after a failure, and hides itself once the data has loaded.
 */
public class MsgLayout extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mFailView;
    private View.OnClickListener mOnClickReload;

    public MsgLayout(Context context) {
        this(context, null);
    }

    public MsgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        // The spinner is visible from the start, so a new view is in the loading state.
        addView(mProgressBar, center);

        mFailView = new TextView(context);
        mFailView.setText("加载失败，点击重试");
        mFailView.setGravity(Gravity.CENTER);
        // Hidden until onFail.
        mFailView.setVisibility(View.GONE);
        mFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the loading state; the listener starts the new load, whose result comes
                // back through onLoaded or onFail.
                onLoading();
                // Without a listener, a tap still switches to the spinner, which stays until
                // onLoaded or onFail is called.
                if (mOnClickReload != null) {
                    mOnClickReload.onClick(v);
                }
            }
        });
        // Fills the whole view, so a tap anywhere on it reloads.
        addView(mFailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void onLoading() {
        // The view itself is shown again because onLoaded hides it entirely.
        setVisibility(View.VISIBLE);
        mFailView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void onFail() {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mFailView.setVisibility(View.VISIBLE);
    }

    public void onLoaded() {
        // Only the whole view is hidden and the children keep their state. onLoading and onFail
        // set both children again.
        setVisibility(View.GONE);
    }

    public void setOnClickReload(View.OnClickListener onClickReload) {
        this.mOnClickReload = onClickReload;
    }
}
