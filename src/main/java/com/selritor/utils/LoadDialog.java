package com.selritor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading indicator shown while a request runs: a small non-cancelable dialog with a spinner
 * and an optional text. Each screen (Activity) has at most one; show() while it is up does
 * nothing and dismiss() closes the one of that screen. Both may be called from any thread.
 */
public class LoadDialog extends Dialog {

    /**
     * Weak keys let a screen that is gone be collected even if its entry is left here. Every
     * access locks the map, since WeakHashMap is not thread-safe.
     */
    private static final Map<Context, LoadDialog> DIALOGS = new WeakHashMap<>();

    private LoadDialog(Context context, String message) {
        super(context, R.style.UtilsLoadDialog);
        setContentView(R.layout.utils_load_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv = (TextView) findViewById(R.id.utils_load_dialog_text);
        if (TextUtils.isEmpty(message)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(message);
        }
    }

    public static void show(Context context) {
        show(context, null);
    }

    /**
     * Shows the indicator over the given screen. A context that is not an Activity has no window
     * to show it in, so nothing is shown then.
     */
    public static void show(final Context context, final String message) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        // runOnUiThread runs at once on the UI thread and queues otherwise, so a show() and a
        // dismiss() made from one background thread keep their order.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog over a finishing screen would leak its window, so nothing is
                // shown.
                if (activity.isFinishing()) {
                    return;
                }
                synchronized (DIALOGS) {
                    LoadDialog dialog = DIALOGS.get(activity);
                    // An entry whose dialog is no longer showing is replaced by a new dialog.
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    dialog = new LoadDialog(activity, message);
                    final LoadDialog shown = dialog;
                    // The entry goes with the dialog's window, also when the screen is destroyed.
                    dialog.getWindow().getDecorView().addOnAttachStateChangeListener(
                            new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    synchronized (DIALOGS) {
                                        // Removes only its own entry, since a newer dialog of the
                                        // same screen may already have replaced it.
                                        if (DIALOGS.get(activity) == shown) {
                                            DIALOGS.remove(activity);
                                        }
                                    }
                                }
                            });
                    // The listener is attached before show(), so the dialog's detach is never
                    // missed.
                    DIALOGS.put(activity, dialog);
                    dialog.show();
                }
            }
        });
    }

    public static void dismiss(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog dialog;
                synchronized (DIALOGS) {
                    // Removed even when the dialog is not showing, so the next show() starts
                    // fresh.
                    dialog = DIALOGS.remove(activity);
                }
                // A destroyed screen has already lost the dialog's window with it.
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
