package com.selritor.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: the base screens push themselves when created and pop themselves
 * when destroyed, so that logout, password reset and exit can finish every open screen at once.
 */
public class ActivityManagerUtil {

    /**
     * Created once when the class loads, so every screen shares this one stack.
     */
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getActivityManager() {
        return INSTANCE;
    }

    public synchronized void pushActivity2Stack(Activity activity) {
        // Null is ignored, and a screen already on the stack is not pushed again, so each screen
        // appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * Takes the screen off the stack (it is being destroyed; it is not finished here).
     */
    public synchronized void popActivityStack(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every screen on the stack, newest first, and empties it.
     */
    public synchronized void popAllActivityFromStack() {
        while (!activityStack.isEmpty()) {
            // Popped before finishing, so the later onDestroy finds nothing to remove, and
            // removing an absent screen changes nothing.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
