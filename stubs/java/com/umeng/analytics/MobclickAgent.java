package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (not rebuilt): page sessions are counted locally, nothing
 * is sent.
 */
public final class MobclickAgent {

    /** Number of onResume and onPause calls so far. */
    public static int resumeCount;
    public static int pauseCount;

    public static void onResume(Context context) {
        resumeCount++;
    }

    public static void onPause(Context context) {
        pauseCount++;
    }

    private MobclickAgent() {
    }
}
