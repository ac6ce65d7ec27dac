package com.selritor.fundamental.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * WebView used as part of a RecyclerView item: it takes the full height of its content and
 * leaves vertical drags to the list, so the item grows to fit the HTML instead of scrolling
 * inside itself.
 */
public class RecyclerViewFitWebView extends NoScrollWebView {

    /**
     * The touch-down point, compared against each move to tell a vertical drag from a horizontal
     * one.
     */
    private float downX;
    private float downY;

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action keeps pointer-index bits from hiding DOWN and MOVE when more than one
        // finger is down.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag belongs to the list around this item.
                if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
                    // Passing false lets the parent intercept again. For example, moving 30 px
                    // down and 10 px across counts as vertical, so the list takes the drag;
                    // horizontal drags are left as they are.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Every event still reaches the WebView, so taps and horizontal drags keep working.
        return super.onTouchEvent(event);
    }
}
