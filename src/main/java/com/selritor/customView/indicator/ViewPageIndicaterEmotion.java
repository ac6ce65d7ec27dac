/*
 * Draws a centered row of dim dots, one per adapter page, and a white dot on top that slides
 * between them as the pager scrolls. setViewPager takes the page count and current item, then
 * hooks a listener that updates current and offset and redraws. The measured size follows from the
 * dot count, radius and spacing.
 */
package com.selritor.customView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager (guide pages): one dot per page, the current one highlighted;
 * it follows the pager given to setViewPager.
 */
public class ViewPageIndicaterEmotion extends View {

    private static final int NORMAL_COLOR = Color.parseColor("#66FFFFFF");
    private static final int SELECTED_COLOR = Color.WHITE;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 4 dp and gap 10 dp, converted to pixels with the display density.
     */
    private final float dotRadius;
    private final float dotSpacing;
    private int count;
    private int current;
    private float offset;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        // position is the page at the left and positionOffset the fraction toward the next one, so
        // the highlight moves continuously during a swipe.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            current = position;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            // A settled selection puts the highlight exactly on its dot.
            offset = 0;
            invalidate();
        }
    };

    public ViewPageIndicaterEmotion(Context context) {
        this(context, null);
    }

    public ViewPageIndicaterEmotion(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 10 * density;
        normalPaint.setColor(NORMAL_COLOR);
        selectedPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Shows one dot per page of the pager's adapter and follows its scrolling.
     */
    public void setViewPager(ViewPager pager) {
        // Unhooks the previous pager so it stops driving this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            PagerAdapter adapter = pager.getAdapter();
            // The dot count is read from the adapter at this call; a missing adapter gives no
            // dots.
            setIndicatorCount(adapter == null ? 0 : adapter.getCount());
            current = pager.getCurrentItem();
            pager.addOnPageChangeListener(pageListener);
        }
        invalidate();
    }

    private void setIndicatorCount(int count) {
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // count dot diameters plus one gap fewer than dots, plus padding. At density 2 with 3
        // pages that is 3×16 + 2×20 = 88 px; resolveSize then fits it to the spec.
        int wantedWidth = (int) (count * 2 * dotRadius + Math.max(0, count - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float totalWidth = count * 2 * dotRadius + (count - 1) * dotSpacing;
        // Centers the row inside the padded width, then moves one radius right to reach the first
        // dot's center.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f + dotRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = 2 * dotRadius + dotSpacing;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, dotRadius, normalPaint);
        }
        // Placed at (current + offset) steps from the first dot and capped at the last dot.
        // Current 1 with offset 0.5 puts it halfway between the second and third dots.
        float selectedX = startX + Math.min(count - 1, current + offset) * step;
        canvas.drawCircle(selectedX, cy, dotRadius, selectedPaint);
    }
}
