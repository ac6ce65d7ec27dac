/*
 * Draws, around the centre of the padded area, LAYERS nested polygons and a spoke per axis, then
 * the data polygon with a translucent fill, an outline and a dot at each vertex, and finally the
 * labels. Axis i sits at angle i × 2π / count, clockwise from the top; pointX and pointY turn a
 * radius and angle into canvas coordinates for every part. setDataList copies the list and
 * invalidates; onDraw derives the radius on each pass from the space left by the widest label and
 * the label height.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart: one axis per RadarData, starting at the top and going clockwise, a
 * web of concentric polygons, the data polygon (value / maxValue of each axis) filled
 * translucent, and each axis label outside its tip.
 */
public class RadarView extends View {

    private static final int WEB_COLOR = Color.parseColor("#D8D8D8");
    private static final int AREA_COLOR = Color.parseColor("#FF7043");
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    /**
     * Number of web rings; ring k has radius k / LAYERS of the full radius.
     */
    private static final int LAYERS = 5;

    private final List<RadarData> dataList = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Value that reaches the outer ring; values are clamped to 0..maxValue when drawn.
     */
    private float maxValue = 100f;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(density);
        webPaint.setColor(WEB_COLOR);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(AREA_COLOR);
        // Set after setColor, because setColor also replaces the alpha; 110 of 255 lets the web
        // show through the fill.
        areaPaint.setAlpha(110);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(AREA_COLOR);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(AREA_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the axes; the list order is the clockwise drawing order from the top.
     */
    public void setDataList(List<RadarData> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 260dp when the parent leaves the size open; under an at-most limit resolveSize takes the
        // smaller.
        int defaultSize = (int) (260 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = dataList.size();
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (count < 3) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // Vertical room kept above and below for one label line.
        float labelRoom = textPaint.getTextSize() * 1.6f;
        float labelGap = 6 * getResources().getDisplayMetrics().density;
        float widestLabel = 0;
        for (RadarData data : dataList) {
            if (data.getTitle() != null) {
                widestLabel = Math.max(widestLabel, textPaint.measureText(data.getTitle()));
            }
        }
        // Side room is the widest label plus the gap, top and bottom room is one label line; e.g.
        // 520 px content with an 80 px label and a 12 px gap gives 260 - 92 = 168 across, and 26
        // px text gives 260 - 41.6 = 218.4 down, so the radius is 168.
        float radius = Math.min(contentWidth / 2f - widestLabel - labelGap, contentHeight / 2f - labelRoom);
        // Labels too wide for the view leave no radius, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        // Angle between neighbouring axes; 5 axes give 72 degrees.
        double step = 2 * Math.PI / count;

        // Web: concentric polygons and the spokes.
        for (int layer = 1; layer <= LAYERS; layer++) {
            float r = radius * layer / LAYERS;
            path.reset();
            for (int i = 0; i < count; i++) {
                float x = pointX(cx, r, step * i);
                float y = pointY(cy, r, step * i);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, step * i), pointY(cy, radius, step * i), webPaint);
        }

        // Data polygon.
        path.reset();
        float pointRadius = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            // e.g. value 60 puts the vertex at 0.6 of the radius; 150 is clamped to the rim and
            // negative values to the centre.
            float fraction = Math.max(0f, Math.min(1f, dataList.get(i).getValue() / maxValue));
            float x = pointX(cx, radius * fraction, step * i);
            float y = pointY(cy, radius * fraction, step * i);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // The same path is filled first and then outlined, so the outline sits on top of the fill.
        canvas.drawPath(path, areaPaint);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < count; i++) {
            float fraction = Math.max(0f, Math.min(1f, dataList.get(i).getValue() / maxValue));
            canvas.drawCircle(pointX(cx, radius * fraction, step * i), pointY(cy, radius * fraction, step * i),
                    pointRadius, pointPaint);
        }

        // Labels just outside each axis tip: centred above and below, pushed outwards at the
        // sides.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline down so the text is vertically centred on its point.
        float textOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            String title = dataList.get(i).getTitle();
            if (title == null) {
                continue;
            }
            double angle = step * i;
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            float x = pointX(cx, radius + labelGap, angle);
            float y = pointY(cy, radius + labelGap, angle) + textOffset;
            // Axes on the right (sin above 0.2) grow their text rightwards and those on the left
            // leftwards, so labels extend away from the chart; near-vertical axes stay centred.
            if (sin > 0.2) {
                textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (sin < -0.2) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Top and bottom labels sit a half line further out so they clear the tip.
                y -= (float) (cos * labelRoom / 2f);
            }
            canvas.drawText(title, x, y, textPaint);
        }
    }

    private static float pointX(float cx, float r, double angle) {
        // Angle 0 points straight up and grows clockwise: x uses sin, and y subtracts r × cos
        // because canvas y grows downwards; e.g. angle π/2 gives (cx + r, cy).
        return (float) (cx + r * Math.sin(angle));
    }

    private static float pointY(float cy, float r, double angle) {
        return (float) (cy - r * Math.cos(angle));
    }
}
