/*
 * Draws a thin line centred vertically: a blue reached part proportional to progress / max, the
 * whole-number percentage right after it, then a grey unreached part up to the right edge. setMax
 * and setProgress store their values and invalidate; onDraw works out the positions again, pushing
 * the text back inside the right edge when it would overflow.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress line with the percentage written inside it: the reached part, then the
 * text, then the remaining part.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = Color.parseColor("#3498DB");
    private static final int UNREACHED_COLOR = Color.parseColor("#CCCCCC");

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Line thickness, 2dp; textOffset is the 3dp gap on each side of the text.
     */
    private final float barHeight;
    private final float textOffset;
    private int max = 100;
    private int progress = 0;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        barHeight = 2f * density;
        textOffset = 3f * density;
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(10f * scaledDensity);
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so onDraw never divides by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The taller of the font's ascent-to-descent span and its nominal size, rounded up.
        int textHeight = (int) Math.ceil(Math.max(textPaint.descent() - textPaint.ascent(), textPaint.getTextSize()));
        int wanted = Math.max(textHeight, (int) Math.ceil(barHeight)) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (right <= left) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Whole percent rounded down; e.g. 1 of 3 gives "33%".
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float available = right - left;
        // e.g. 37 of 100 on 200 px of width ends the reached part 74 px from the left.
        float reachedEnd = left + available * progress / max;
        // No gap before the text at zero, so "0%" starts at the left edge.
        float textStart = reachedEnd + (progress > 0 ? textOffset : 0);
        // Near the end the text is pinned to the right edge and the reached part stops one gap
        // before it.
        if (textStart + textWidth > right) {
            textStart = right - textWidth;
            reachedEnd = textStart - textOffset;
        }
        // Skipped at zero progress, or when the pinned text leaves no room for it.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2f, reachedEnd, centerY + barHeight / 2f, reachedPaint);
        }
        // Shifts the baseline so the glyph box is centred on the line.
        float textBaseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, textBaseline, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% the text ends at the right edge, so no unreached part is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2f, right, centerY + barHeight / 2f, unreachedPaint);
        }
    }
}
