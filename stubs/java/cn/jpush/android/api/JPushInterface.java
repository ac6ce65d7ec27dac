package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service SDK (not rebuilt): setAlias does nothing; no push server is
 * reached.
 */
public final class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
    }

    private JPushInterface() {
    }
}
