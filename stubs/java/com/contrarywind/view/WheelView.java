// Stand-in for WheelView of contrarywind wheelview 4.x (not on the registry): a column of rows
// with the selected item in the middle. Tapping a row, or dragging the column up or down, selects
// an item and calls the OnItemSelectedListener; setCurrentItem selects without calling it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {

    /**
     * Five rows are always shown, while the real WheelView shows a settable number of visible
     * items.
     */
    private static final int VISIBLE_ROWS = 5;

    private final TextView[] mRows = new TextView[VISIBLE_ROWS];
    private final Paint mDividerPaint = new Paint();
    private final int mTouchSlop;
    private ArrayWheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private float mTextSizeSp = 18f;
    private float mLineSpacingMultiplier = 1.6f;
    private float mDownY;
    private int mDragStartItem;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            final int offset = i - VISIBLE_ROWS / 2;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offset != 0) {
                        int index = indexAt(offset);
                        if (index >= 0) {
                            select(index);
                        }
                    }
                }
            });
            mRows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, adapter.getItemsCount() - 1));
        refresh();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        refresh();
    }

    /** The index of the item the wheel stands on. */
    public int getInitPosition() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        refresh();
    }

    public void setDividerColor(int dividerColor) {
        mDividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        refresh();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextSizeSp = size;
        refresh();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        refresh();
    }

    private int count() {
        return mAdapter != null ? mAdapter.getItemsCount() : 0;
    }

    /** The item shown offset rows away from the middle, or -1 for an empty row. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = mCurrentItem + offset;
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void select(int index) {
        if (index != mCurrentItem) {
            mCurrentItem = index;
            refresh();
        }
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }

    private void refresh() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp, getResources().getDisplayMetrics());
        int pad = (int) (px * (mLineSpacingMultiplier - 1f) / 2f);
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int offset = i - VISIBLE_ROWS / 2;
            int index = indexAt(offset);
            TextView row = mRows[i];
            row.setText(index >= 0 ? textOf(mAdapter.getItem(index)) : "");
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, offset == 0 ? mTextSizeSp : mTextSizeSp * 0.85f);
            row.setTextColor(offset == 0 ? mTextColorCenter : mTextColorOut);
            row.setPadding(0, Math.max(0, pad), 0, Math.max(0, pad));
        }
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View middle = mRows[VISIBLE_ROWS / 2];
        canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), mDividerPaint);
        canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), mDividerPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragStartItem = mCurrentItem;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            mDragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int rowHeight = Math.max(1, mRows[0].getHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragStartItem = mCurrentItem;
                mDragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Dragging up by one row height moves one item further down the list.
                    int steps = Math.round((mDownY - ev.getY()) / rowHeight);
                    moveTo(mDragStartItem + steps);
                }
                return true;
            // There is no fling here: the wheel stays on the row the drag reached and reports it,
            // whereas the real WheelView keeps scrolling with inertia before it settles and
            // reports.
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (count() > 0) {
                        select(mCurrentItem);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        int target = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (target != mCurrentItem) {
            mCurrentItem = target;
            refresh();
        }
    }
}
