package com.selritor.utils.log;

import android.util.Log;

/**
 * Debug log of the app, under one tag.
 */
public class MyLogUtil {

    private static final String TAG = "selritor";

    private MyLogUtil() {
    }

    public static void d(String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.d.
        Log.d(TAG, String.valueOf(msg));
    }
}
