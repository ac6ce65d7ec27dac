package com.selritor.utils.countdown;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A running count-down, kept per key (a quiz or task id) for the whole process, so a screen or
 * list row showing the same key again continues it instead of starting over. When one reaches
 * zero while counting, onTimeCountdownOverListener is told once.
 */
public class CountdownTime extends BaseCountdownTime {

    /**
     * The one listener told when a count-down ends; each screen sets its own, the last set wins.
     */
    public static OnTimeCountdownOverListener onTimeCountdownOverListener;

    /**
     * Entries are never removed, so an ended count-down stays until its key is obtained again.
     */
    private static final Map<String, CountdownTime> RUNNING = new HashMap<>();

    private final long endAt;
    private boolean overReported;

    private CountdownTime(long seconds) {
        // elapsedRealtime keeps counting in sleep and ignores wall-clock changes. Negative seconds
        // count as 0.
        endAt = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000;
        // One that is over from the start (a deadline already passed) never reports.
        overReported = seconds <= 0;
        update();
    }

    /**
     * The running count-down of the key, or a new one of the given length when the key has none
     * or its count-down has ended.
     */
    static CountdownTime obtain(String key, long seconds) {
        // Only the map is guarded; the fields of a CountdownTime are not.
        synchronized (RUNNING) {
            CountdownTime time = RUNNING.get(key);
            // A running count-down keeps its end, and the new seconds are ignored. Only an ended
            // one is replaced.
            if (time == null || time.isOver()) {
                time = new CountdownTime(seconds);
                RUNNING.put(key, time);
            }
            return time;
        }
    }

    long getRemainingSeconds() {
        long left = endAt - SystemClock.elapsedRealtime();
        // Rounded up: 1500 ms left gives 2. It reaches 0 only once the end has passed, so the text
        // and isOver agree.
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    boolean isOver() {
        return getRemainingSeconds() == 0;
    }

    private void update() {
        long left = getRemainingSeconds();
        // Example: 3725 s gives 01:02:05. 100 hours or more show three hour digits.
        hour = (int) (left / 3600);
        minute = (int) (left % 3600 / 60);
        second = (int) (left % 60);
    }

    /**
     * "HH:mm:ss" of the time left.
     */
    @Override
    String getTimeText() {
        update();
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Tells the listener that this count-down ended, the first time it is called after the end.
     */
    void reportOverOnce() {
        // Several views showing the same key still tell the listener only once.
        if (overReported || !isOver()) {
            return;
        }
        overReported = true;
        if (onTimeCountdownOverListener != null) {
            onTimeCountdownOverListener.onTimeCountdownOver();
        }
    }

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver();
    }
}
