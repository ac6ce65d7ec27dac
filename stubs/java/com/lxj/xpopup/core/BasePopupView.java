// Stand-in for BasePopupView of XPopup 1.x (not on the registry): a FrameLayout that fills itself
// from getImplLayoutId() on its first show (then onCreate), and is shown by adding it over the
// activity's content view (onShow) and hidden by removing it (onDismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private View mAtView;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setAtView(View atView) {
        mAtView = atView;
    }

    protected View getAtView() {
        return mAtView;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        ViewGroup content = findContentView();
        if (content == null) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps inside the popup's own content stay there; taps beside it dismiss.
            impl.setClickable(true);
            addView(impl);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            onCreate();
        }
        content.addView(this, createLayoutParams(content));
        mShowing = true;
        onShow();
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Where the popup sits inside the content view; fills it by default. */
    protected FrameLayout.LayoutParams createLayoutParams(ViewGroup content) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private ViewGroup findContentView() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }
}
