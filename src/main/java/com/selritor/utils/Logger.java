/*
 * Debug-only logging wrapper around android.util.Log. Every method does nothing unless the static
 * debug flag is on. Each message is prefixed with the calling method's name and line, and the
 * calling class name becomes the tag. buildMessage writes that tag into the shared static TAG, so
 * it has to run before each Log call, as every method here arranges.
 */
package com.selritor.utils;

import android.util.Log;

public final class Logger {
    /**
     * Off by default, so nothing is logged until setDebug(true) is called.
     */
    public static boolean debug;
    private static String TAG;

    public Logger() {
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void v(String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.v(TAG, msg);
        }

    }

    public static void v(String msg, Throwable t) {
        if (debug) {
            msg = buildMessage(msg);
            Log.v(TAG, msg, t);
        }

    }

    public static void d(String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.d(TAG, msg);
        }

    }

    public static void d(String tag, String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.d(TAG, msg);
        }

    }

    public static void d(String msg, Throwable t) {
        if (debug) {
            msg = buildMessage(msg);
            Log.d(TAG, msg, t);
        }

    }

    public static void i(String msg) {
        if (debug) {
            msg = buildMessage(msg);
            // Chunk size is 2001 minus the tag length. With a 41-character tag, a 4000-character
            // message is written as pieces of 1960, 1960 and 80.
            int maxLength = 2001 - TAG.length();

            // 超长消息分段输出
            while (msg.length() > maxLength) {
                Log.i(TAG, msg.substring(0, maxLength));
                msg = msg.substring(maxLength);
            }

            Log.i(TAG, msg);
        }

    }

    public static void i(String msg, Throwable t) {
        if (debug) {
            msg = buildMessage(msg);
            Log.i(TAG, msg, t);
        }

    }

    public static void e(String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.e(TAG, msg);
        }

    }

    public static void w(String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.w(TAG, msg);
        }

    }

    public static void w(String msg, Throwable t) {
        if (debug) {
            msg = buildMessage(msg);
            Log.w(TAG, msg, t);
        }

    }

    public static void w(Throwable t) {
        if (debug) {
            String msg = buildMessage("");
            Log.w(TAG, msg, t);
        }

    }

    public static void e(String msg, Throwable t) {
        if (debug) {
            msg = buildMessage(msg);
            Log.e(TAG, msg, t);
        }

    }

    public static void e(String tag, String msg) {
        if (debug) {
            msg = buildMessage(msg);
            Log.e(TAG, msg);
        }

    }

    protected static String buildMessage(String msg) {
        // Index 2 skips buildMessage's own frame and the Logger method's frame and lands on that
        // method's caller; a call to buildMessage from elsewhere would pick the wrong frame.
        StackTraceElement caller = (new Throwable()).fillInStackTrace().getStackTrace()[2];
        TAG = caller.getClassName();
        String methodName = "方法" + caller.getMethodName() + "第" + caller.getLineNumber() + "行";
        return methodName + ": " + msg;
    }
}
