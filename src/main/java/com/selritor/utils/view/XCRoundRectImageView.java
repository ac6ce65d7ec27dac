/*
 * Draws an ImageView's content clipped to a rounded rectangle that sits inside the view's padding.
 * The radius is fixed at 6 dp converted to pixels. The scale type defaults to centre-crop unless
 * the layout sets android:scaleType.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Cover image with rounded corners (list thumbnails); the drawable is clipped to a rounded
 * rectangle of the view's size.
 */
public class XCRoundRectImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final float DEFAULT_RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels; at density 2.0 the radius becomes 12 px.
        radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // Only a scaleType given in the layout attributes is kept; with none, or with no
        // attributes at all, centre-crop is applied.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the size is zero, so nothing is drawn.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save count lets restoreToCount drop the clip, so nothing the superclass draws
        // afterwards stays clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
