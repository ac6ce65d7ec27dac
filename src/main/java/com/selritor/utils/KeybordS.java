/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the focused view,
 * or of the window's root view when nothing has focus.
 */
package com.selritor.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard of a screen, whichever field has it.
 */
public class KeybordS {

    private KeybordS() {
    }

    public static void closeKeybord(Activity activity, Context context) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Every view of the window carries the same token, so the decor view serves when no view
        // has focus.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
