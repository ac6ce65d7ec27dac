package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (not rebuilt): page sessions are not recorded, nothing is
 * sent.
 */
public final class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    private MobclickAgent() {
    }
}
