/*
 * setList copies up to MAX_COUNT items and builds one ImageView child per item, each loading its
 * item through Glide and reporting its index on tap, then requests layout. onMeasure picks the
 * column count and square cell size from the item count and gives every child exactly that size.
 * onLayout places child i at column i % columns and row i / columns, so child order must match
 * item order, which setList keeps by rebuilding all children.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a post: one picture is shown as a large square (two thirds of the width),
 * two or four in rows of two, any other count in rows of three (at most nine); grid cells are a
 * third of the width. Items are anything
 * Glide loads: URL strings, file paths or drawable ids.
 */
public class MultiImageView extends ViewGroup {

    public static final int MAX_COUNT = 9;

    /**
     * Items beyond MAX_COUNT are dropped in setList; children are created in this order.
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * 4dp between cells, rounded to the nearest pixel.
     */
    private final int gap;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the pictures; null or an empty list leaves the view empty.
     */
    public void setList(List<?> list) {
        images.clear();
        removeAllViews();
        if (list != null) {
            for (Object item : list) {
                if (images.size() >= MAX_COUNT) {
                    break;
                }
                images.add(item);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            addView(createImageView(i));
        }
        requestLayout();
    }

    private ImageView createImageView(final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFF2F2F2);
        // The index is fixed when the child is made; setList rebuilds every child, so it stays in
        // step with images.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        Glide.with(getContext())
                .load(images.get(position))
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
        return imageView;
    }

    private int columns() {
        int count = images.size();
        if (count == 1) {
            return 1;
        }
        if (count == 2 || count == 4) {
            return 2;
        }
        return 3;
    }

    private int cellSize(int contentWidth) {
        int count = images.size();
        if (count == 1) {
            // One picture: two thirds of the content width, e.g. 300 px gives 200.
            return contentWidth * 2 / 3;
        }
        // Three cells and two gaps fill the width; e.g. 300 px with an 8 px gap gives (300 - 16) /
        // 3 = 94. Two and four pictures use the same cell size, so their rows are narrower than
        // the width.
        return Math.max(0, (contentWidth - 2 * gap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = images.size();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With no width limit from the parent, the screen width is the base.
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        if (count == 0) {
            // No pictures: only the padding, unless the parent fixes the width.
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : getPaddingLeft() + getPaddingRight(),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        int cell = cellSize(contentWidth);
        int columns = columns();
        // Rows rounded up; e.g. 5 pictures in 3 columns give 2 rows.
        int rows = (count + columns - 1) / columns;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Width the cells need; e.g. 4 pictures of 94 px in 2 columns with an 8 px gap take 196 px
        // plus padding.
        int usedWidth = columns * cell + (columns - 1) * gap + getPaddingLeft() + getPaddingRight();
        // e.g. 5 pictures of 94 px in 2 rows: 2 × 94 + 8 = 196 px plus padding.
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // Wraps to the used width unless the parent fixes the width, and never exceeds the
        // available width.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : Math.min(width, usedWidth),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child was measured to the same square cell, so its measured width is both the
            // cell size and, with the gap, the step between cells.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
