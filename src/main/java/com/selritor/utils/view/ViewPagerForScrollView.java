package com.selritor.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager for use inside a ScrollView: it takes the height of the page currently shown.
 * Each page registers its root view with setObjectForPosition; resetHeight(position) switches
 * to that page's height.
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Keyed by page position; entries are never removed, so a page destroyed by the pager stays in
     * the map.
     */
    private final Map<Integer, View> childrenViews = new HashMap<>();
    private int current = 0;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create its pages (they register here while it does).
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = childrenViews.get(current);
        // Until the current page has registered and is attached to this pager, ViewPager's own
        // measurement stands.
        if (child == null || child.getParent() != this) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Width fixed to the pager's content width; height UNSPECIFIED so the page reports its
        // full content height.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Measures again only when the height changes, so a page of the right height costs one
        // pass.
        if (height != getMeasuredHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Makes the pager take the height of the page at this position from the next layout on.
     */
    public void resetHeight(int current) {
        // Positions are the pager's adapter positions, as passed to setObjectForPosition.
        this.current = current;
        requestLayout();
    }

    /**
     * Registers the root view of the page at this position, so its height can be measured.
     */
    public void setObjectForPosition(View view, int position) {
        childrenViews.put(position, view);
        if (position == current) {
            requestLayout();
            // Pages usually register while the pager measures, when a layout request is
            // dropped; asking again afterwards makes the new height take effect.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
