package com.selritor.utils.countdown;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view showing a count-down as "HH:mm:ss", updated every second while it is on screen.
 * At zero it shows "00:00:00" and CountdownTime's listener is told.
 */
public class CountdownView extends AppCompatTextView {

    /**
     * Text colour of the count-downs created after it is set.
     */
    public static int COLOR = 0xff333333;

    private CountdownTime countdownTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // COLOR is read here and again in setCountdownTime; later changes do not recolour views.
        setTextColor(COLOR);
    }

    /**
     * Starts (or continues, for a key already counting) a count-down of the given seconds.
     */
    public void setCountdownTime(long seconds, String key) {
        setTextColor(COLOR);
        // Views with the same key share one count-down, as do the string and long forms of a key.
        countdownTime = CountdownTime.obtain(key, seconds);
        showTime();
    }

    public void setCountdownTime(long seconds, long key) {
        setCountdownTime(seconds, String.valueOf(key));
    }

    private void showTime() {
        // Removing first keeps at most one pending tick, however often this is called.
        removeCallbacks(tick);
        if (countdownTime == null) {
            return;
        }
        // The text is recomputed from the clock each time, so late ticks do not add up to a wrong
        // time.
        setText(countdownTime.getTimeText());
        if (countdownTime.isOver()) {
            // Reposting stops at zero.
            countdownTime.reportOverOnce();
        } else {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached view, such as a recycled row, jumps to the current time left and ticks
        // again.
        showTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No ticks run while detached. The count-down itself keeps going, since it is based on the
        // clock.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
