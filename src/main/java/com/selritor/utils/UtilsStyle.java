package com.selritor.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar styling.
 */
public class UtilsStyle {

    private UtilsStyle() {
    }

    /**
     * Dark status bar icons on a light status bar, in the way RomUtils reported the system offers.
     */
    public static void StatusBarLightMode(Activity activity, int romType) {
        Window window = activity.getWindow();
        switch (romType) {
            case RomUtils.AVAILABLE_ROM_TYPE_ANDROID_6:
                // Checked again so the API 23 flag is only used where it exists, whatever romType
                // was passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decor = window.getDecorView();
                    // OR keeps the visibility flags already set.
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case RomUtils.AVAILABLE_ROM_TYPE_MIUI:
                miuiLightMode(window);
                break;
            case RomUtils.AVAILABLE_ROM_TYPE_FLYME:
                flymeLightMode(window);
                break;
            default:
                break;
        }
    }

    /**
     * MIUI before Android 6: Window.setExtraFlags with the dark-mode flag of its LayoutParams.
     */
    private static void miuiLightMode(Window window) {
        // Any reflection failure leaves the status bar as it was.
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so getInt ignores its argument.
            int darkFlag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as both value and mask, so only that bit is set.
            setExtraFlags.invoke(window, darkFlag, darkFlag);
        } catch (Exception notMiui) {
            // not the MIUI window API
        }
    }

    /**
     * Flyme before Android 6: the dark-icon bit of WindowManager.LayoutParams.meizuFlags.
     */
    private static void flymeLightMode(Window window) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // Both fields are not public; without setAccessible, reading them throws.
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // OR keeps the other meizuFlags. setAttributes makes the window apply them.
            meizuFlags.setInt(lp, meizuFlags.getInt(lp) | darkFlag.getInt(null));
            window.setAttributes(lp);
        } catch (Exception notFlyme) {
            // not the Flyme window API
        }
    }
}
