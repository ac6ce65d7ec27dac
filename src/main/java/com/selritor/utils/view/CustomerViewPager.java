package com.selritor.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off, so the pages only change through setCurrentItem
 * (the home tabs). Swiping is off until setScrollState(true).
 */
public class CustomerViewPager extends ViewPager {

    private boolean scrollable = false;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scrollable true lets the user swipe between pages
     */
    public void setScrollState(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while locked leaves every touch to the children.
        if (!scrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Multi-touch on zoomable pages can hand ViewPager a pointer index it no longer has.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked means the pager consumes no drag, so a gesture cannot move
        // pages. setCurrentItem still changes them.
        return scrollable && super.onTouchEvent(ev);
    }
}
