package com.selritor.utils;

import android.content.Context;

/**
 * Screen size of the device.
 */
public class PhoneHighWideMobileUtil {

    private PhoneHighWideMobileUtil() {
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        // Display metrics follow the current orientation, so the value changes on rotation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
