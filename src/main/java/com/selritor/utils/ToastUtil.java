/*
 * Sends every request through show, which displays the toast at once on the main thread or posts
 * it to the main looper from any other thread. A gravity of -1 keeps the system's default
 * position.
 */
package com.selritor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts. They may be asked for from any thread; they are shown on the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted runnables run on the main thread whichever thread loads
     * the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, -1, 0, 0);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, -1, 0, 0);
    }

    /**
     * Toast at the given Gravity and offsets; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static void customToastGravity(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        show(context, msg, duration, gravity, xOffset, yOffset);
    }

    private static void show(final Context context, final String msg, final int duration,
                             final int gravity, final int xOffset, final int yOffset) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, duration);
                // showShort and showLong pass -1, so their toasts keep the default position and
                // their zero offsets are never used.
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        };
        // On the main thread the toast is shown at once instead of waiting behind other queued
        // messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
