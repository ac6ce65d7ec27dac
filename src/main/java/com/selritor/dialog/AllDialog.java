package com.selritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The eye-care filter: a full-screen tinted layer that lets every touch through to what is below.
 * When the app may draw over other apps, it is an overlay window, so it stays on top while the
 * user moves between screens; otherwise it covers the screen it was opened on.
 */
public class AllDialog extends Dialog {

    public AllDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The overlay permission check exists only from M. From O overlays must use
        // TYPE_APPLICATION_OVERLAY, and earlier versions use TYPE_SYSTEM_ALERT. Without the
        // permission, the window keeps the dialog's own type and stays tied to the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getContext())) {
            window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // NOT_TOUCHABLE passes every touch through. NOT_FOCUSABLE leaves keys and the keyboard
        // with the window below. LAYOUT_IN_SCREEN lets the layer cover the status bar area as
        // well.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Without the dim, only the theme's tint shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
