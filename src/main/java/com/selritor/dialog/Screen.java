package com.selritor.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Display size of the activity's screen, used to size dialog windows.
 */
public class Screen {

    private final DisplayMetrics mMetrics = new DisplayMetrics();

    public Screen(Activity activity) {
        // The metrics are captured once here, so a later rotation is not reflected in getWidth.
        activity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
    }

    /**
     * Screen width in pixels.
     */
    public int getWidth() {
        return mMetrics.widthPixels;
    }
}
