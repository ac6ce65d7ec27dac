package com.selritor.fundamental.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for HTML text inside a scrolling screen: it is measured to the full height of its
 * content, so it never scrolls itself and the page around it scrolls instead.
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context) {
        super(context);
        // Every constructor runs init, so views inflated from XML also lose their scroll bars.
        init();
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Scroll bars and the overscroll glow are switched off because this view never scrolls
        // itself.
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST bound lets the page take the whole height its content needs.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height is freed; the width spec passes through unchanged. A MeasureSpec size
        // has 30 bits, so Integer.MAX_VALUE >> 2 (536870911) fits without spilling into the mode
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
