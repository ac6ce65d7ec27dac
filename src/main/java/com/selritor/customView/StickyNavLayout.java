/*
 * Collapsing-header layout that scrolls itself, not its children, by an offset between 0 and
 * topHeight, so the top child slides out and the tab bar stops at the upper edge. onMeasure gives
 * the third child the viewport height minus the tab bar, and onLayout stacks the children so the
 * content runs past the bottom by the header height. The offset changes along three paths: nested
 * scrolls and flings from a list in the content, drags that begin above the content, and the
 * OverScroller run through computeScroll. Each path ends in the clamping scrollTo.
 */
package com.selritor.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout of three children: a top part, a tab bar and the content. The content gets
 * the height left under the tab bar; scrolling up first scrolls the top part away until the tab
 * bar sticks at the top, then the content (a list) scrolls; scrolling down brings the top back
 * once the list is at its start. Works with nested-scrolling lists and with drags on the top
 * part itself.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent2 {

    /**
     * Records the accepted nested-scroll axes so that getNestedScrollAxes can report them.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Animates flings of the header offset; its positions are applied frame by frame in
     * computeScroll.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Scroll range: the top child's height plus its vertical margins, or 0 when the child is
     * missing or GONE. It is recomputed on every measure pass.
     */
    private int topHeight;
    /**
     * Y of the last applied move, so each ACTION_MOVE scrolls only by the distance since then.
     */
    private float lastY;
    /**
     * Down position, compared against touchSlop to decide whether a gesture is a drag.
     */
    private float downX;
    private float downY;
    /**
     * True once a vertical drag past the slop is under way; it is set by the intercept or by
     * onTouchEvent and cleared on up or cancel.
     */
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation makes the LinearLayout pass in onMeasure measure the top part and
        // the tab bar stacked.
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Children are identified by index: 0 is the top part, 1 the tab bar and 2 the content. Each
     * accessor returns null when there are too few children.
     */
    private View topView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View navView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View contentView() {
        return getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // LinearLayout measures every child first; the top and tab bar heights are read from that
        // pass, and only the content is measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View top = topView();
        View nav = navView();
        View content = contentView();
        topHeight = top == null || top.getVisibility() == GONE ? 0 : top.getMeasuredHeight() + margins(top);
        // With an UNSPECIFIED height there is no viewport to fill, so the content keeps the size
        // the first pass gave it.
        if (content == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int navHeight = nav == null || nav.getVisibility() == GONE ? 0 : nav.getMeasuredHeight() + margins(nav);
        // Viewport minus padding, tab bar and content margins, floored at 0. For example, 1920 px
        // tall with a 120 px tab bar and no padding or margins gives 1800 px, so at full offset
        // the tab bar and content exactly fill the view.
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - navHeight - margins(content));
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        // EXACTLY forces this height even when the content asks for wrap_content.
        content.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        // Reports the viewport height rather than the sum of the children, which is what leaves
        // topHeight of room to scroll.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private static int margins(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout's vertical layout weights children by gravity; the children are simply
        // stacked here with their measured heights (the content runs past the bottom).
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            y += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // If the header got shorter, the old offset can exceed the new range; re-clamping keeps
        // the tab bar at the top.
        if (getScrollY() > topHeight) {
            scrollTo(0, topHeight);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // All scrolling, including scrollBy and flings, lands here: x is pinned to 0 and y is
        // clamped to the range from 0 to topHeight. With topHeight 400, a request for 450 gives
        // 400 and one for -30 gives 0.
        super.scrollTo(0, Math.max(0, Math.min(topHeight, y)));
    }

    @Override
    public void computeScroll() {
        // True while the fling runs; each frame applies its position and requests the next frame
        // until the fling finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void fling(int velocityY) {
        // The fling is bounded between 0 and topHeight. A positive velocity grows the offset and
        // hides the header.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topHeight);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    // ---- nested scrolling from the list in the content part ----

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Takes part in any vertical nested scroll, whether from a touch or a fling.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // A new touch scroll stops a running header fling; fling-type scrolls leave it running.
        if (type == ViewCompat.TYPE_TOUCH) {
            scroller.abortAnimation();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Pulling down past the start of the list brings the top part back.
        if (dyUnconsumed < 0) {
            // Only the part the list could not use is applied, so the list reaches its start
            // before the header moves.
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // An upward finger move (dy > 0) goes to the header first until the header is fully
        // hidden.
        boolean hideTop = dy > 0 && getScrollY() < topHeight;
        // A downward move reveals the header only once the list cannot scroll further toward its
        // start.
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            // scrollBy clamps, so only the distance actually moved is reported, and the list gets
            // the rest. At offset 380 of 400, a dy of 50 consumes 20.
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    /**
     * The untyped NestedScrollingParent callbacks forward to the typed ones as TYPE_TOUCH.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // An upward fling first finishes hiding the top part; the list keeps its own flings
        // otherwise.
        if (velocityY > 0 && getScrollY() < topHeight) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // If the list left the fling unconsumed, or a downward fling hit the list's start, the
        // layout flings its own offset and reports the fling as handled.
        if (!consumed || (velocityY < 0 && !target.canScrollVertically(-1))) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // ---- drags that start on the top part or the tab bar ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only vertical drags that start on the top part or tab bar; touches on the
        // content reach the list, which moves the header through nested scrolling.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = ev.getY();
                dragging = false;
                // A touch catches a running fling so the header stops under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Adding the offset turns the touch into content coordinates. At offset 300, a
                // touch at y 50 becomes 350, which is above a content top of 520 (header 400 plus
                // tab bar 120).
                boolean onHeader = downY + getScrollY() < headerBottom();
                // Requires movement past the slop that is more vertical than horizontal, so taps
                // and sideways swipes still reach the children.
                if (onHeader && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    // Resetting lastY here means the first move handled by onTouchEvent scrolls
                    // only what comes after the slop.
                    lastY = ev.getY();
                    startVelocityTracking(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return false;
    }

    private int headerBottom() {
        View content = contentView();
        // Without a content child, the bound lies past the whole scrollable height, so any touch
        // counts as on the header.
        return content == null ? getHeight() + topHeight : content.getTop();
    }

    /**
     * The tracker is created lazily and released by endDrag, so each gesture starts with a fresh
     * one.
     */
    private void startVelocityTracking(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downY = ev.getY();
                downX = ev.getX();
                startVelocityTracking(ev);
                // Returning true claims a gesture no child took, so the following moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                startVelocityTracking(ev);
                float dy = ev.getY() - lastY;
                // Drags that did not pass through the intercept start here once the finger has
                // moved more than the slop from the down point.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The sign is flipped because the offset grows as content moves up: a finger
                    // moving down 30 px lowers the offset by 30 and reveals the header.
                    scrollBy(0, (int) -dy);
                    lastY = ev.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // Negated so that an upward flick, which has negative velocity, grows the
                        // offset; flicks at or below the minimum are dropped.
                        fling(-velocityY);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Shared by up and cancel: clears the drag and releases the tracker.
     */
    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
