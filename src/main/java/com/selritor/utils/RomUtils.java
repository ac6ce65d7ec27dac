package com.selritor.utils;

import android.os.Build;

/**
 * Which way the system offers to draw dark status bar icons (a "light" status bar).
 */
public class RomUtils {

    public static final int AVAILABLE_ROM_TYPE_NONE = 0;
    public static final int AVAILABLE_ROM_TYPE_MIUI = 1;
    public static final int AVAILABLE_ROM_TYPE_FLYME = 2;
    public static final int AVAILABLE_ROM_TYPE_ANDROID_6 = 3;

    private RomUtils() {
    }

    /**
     * Android 6 and later have it built in; before that only MIUI and Flyme offer their own way.
     */
    public static int getLightStatusBarAvailableRomType() {
        // This check comes first, so MIUI or Flyme on Android 6 and later get the standard flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AVAILABLE_ROM_TYPE_ANDROID_6;
        }
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return AVAILABLE_ROM_TYPE_MIUI;
        }
        // Flyme is matched case-insensitively anywhere in Build.DISPLAY.
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return AVAILABLE_ROM_TYPE_FLYME;
        }
        return AVAILABLE_ROM_TYPE_NONE;
    }
}
