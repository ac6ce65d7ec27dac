// Stand-in for LogUtils of the com.always.library bundle (not published anywhere): forwards to
// android.util.Log.
package com.always.library.Utils;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
