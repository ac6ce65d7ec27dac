package com.selritor.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Keeps input fields visible above the soft keyboard.
 */
public class ScrollSliding {

    private ScrollSliding() {
    }

    /**
     * Form in a ScrollView (content a LinearLayout): when the keyboard opens, the ScrollView
     * scrolls so the focused field sits just above the keyboard.
     */
    public static void initScrollLinearLayout(Activity activity, ScrollView scrollView) {
        // The content's layout type is not looked at; both entry points do the same.
        scrollToFocusOnKeyboard(activity, scrollView);
    }

    /**
     * The same for a ScrollView whose content is a RelativeLayout.
     */
    public static void initScrollRelativeLayout(Activity activity, ScrollView scrollView) {
        scrollToFocusOnKeyboard(activity, scrollView);
    }

    /**
     * Input bar at the bottom of the screen: while the keyboard is open, the bar is moved up so
     * that it sits on top of the keyboard, and back when it closes.
     */
    public static void initKeyboardLinearLayout(Activity activity, final LinearLayout bottomBar) {
        if (activity == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        // The listener stays for the life of the window, so call this once per screen.
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int[] location = new int[2];
                bottomBar.getLocationInWindow(location);
                // bottom of the bar where it would be without our translation
                int bottom = location[1] - (int) bottomBar.getTranslationY() + bottomBar.getHeight();
                int overlap = keyboardOpen(decor, visible) ? bottom - visible.bottom : 0;
                float translation = overlap > 0 ? -overlap : 0;
                // Skipped when unchanged, so layout passes with the keyboard steady do no work.
                if (bottomBar.getTranslationY() != translation) {
                    bottomBar.setTranslationY(translation);
                }
            }
        });
    }

    private static void scrollToFocusOnKeyboard(final Activity activity, final ScrollView scrollView) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Scrolling happens only when the keyboard goes from closed to open. After that the
            // user can scroll freely while it stays open.
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                boolean open = keyboardOpen(decor, visible);
                if (open && !wasOpen) {
                    View focus = activity.getCurrentFocus();
                    // Only a focused view inside this ScrollView makes it scroll.
                    if (focus != null && isInside(focus, scrollView)) {
                        int[] location = new int[2];
                        focus.getLocationInWindow(location);
                        // Example: field bottom 1500 and visible bottom 1100 scrolls by 400. A
                        // field already above the keyboard gives 0 or less, and no scroll.
                        int hidden = location[1] + focus.getHeight() - visible.bottom;
                        if (hidden > 0) {
                            scrollView.smoothScrollBy(0, hidden);
                        }
                    }
                }
                wasOpen = open;
            }
        });
    }

    /**
     * The keyboard is taken as open when it covers more than a quarter of the window.
     */
    private static boolean keyboardOpen(View decor, Rect visible) {
        int windowHeight = decor.getRootView().getHeight();
        // Example: window 2000. A visible bottom of 1400 hides 600 > 500, so the keyboard is open.
        // A bar hiding 100 does not count.
        return windowHeight - visible.bottom > windowHeight / 4;
    }

    /**
     * Only ancestors are walked, so a view is not inside itself.
     */
    private static boolean isInside(View view, View ancestor) {
        Object parent = view.getParent();
        while (parent instanceof View) {
            if (parent == ancestor) {
                return true;
            }
            parent = ((View) parent).getParent();
        }
        return false;
    }
}
