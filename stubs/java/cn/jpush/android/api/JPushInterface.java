package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service SDK (not rebuilt): setAlias only remembers the alias; no push
 * server is reached.
 */
public final class JPushInterface {

    /** Alias last set, and the sequence number it came with. */
    public static String alias;
    public static int aliasSequence;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    private JPushInterface() {
    }
}
