/*
 * Draws a rounded grey track across the padded area and, over it, a rounded gradient fill whose
 * length is currentCount / maxCount of the track. The setters store the value and invalidate, so
 * onDraw works out the fraction again on every pass. onMeasure asks for an 8dp-high bar plus
 * padding and takes whatever width the parent gives.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar for a course's completion: a grey track with a gradient fill of
 * currentCount / maxCount of its width.
 */
public class CustomProgressBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#EEEEEE");
    private static final int START_COLOR = Color.parseColor("#FFB74D");
    private static final int END_COLOR = Color.parseColor("#FF7043");
    private static final float DEFAULT_HEIGHT_DP = 8f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxCount = 100f;
    private float currentCount;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    /**
     * Values above maxCount fill the whole bar; negative values leave it empty.
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp in pixels, rounded to the nearest pixel; e.g. at density 1.33 the 10.64 px becomes
        // 11.
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height as corner radius makes both ends full semicircles.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // A zero or negative maxCount counts as no progress, which also avoids dividing by zero;
        // e.g. 30 of 120 gives 0.25.
        float fraction = maxCount <= 0 ? 0 : currentCount / maxCount;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (fraction <= 0) {
            return;
        }
        float end = left + (right - left) * fraction;
        // The gradient spans the whole track, not only the fill, so a short fill shows only the
        // start of the colour range.
        progressPaint.setShader(new LinearGradient(left, 0, right, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        // The fill is never narrower than one full circle (2 × radius), so a tiny fraction still
        // draws a round dot; e.g. on an 8 px-high bar, 1% of 300 px (3 px) is widened to 8 px.
        rect.set(left, top, Math.max(end, left + 2 * radius), bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
