package com.selritor.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Null-safe helpers for texts and lists from server data.
 */
public class MyCommonUtils {

    private MyCommonUtils() {
    }

    /**
     * True when the text is null, empty or the text "null".
     */
    public static boolean isEmptyString(String text) {
        // Only the exact lowercase "null" counts as empty; "NULL" or " null " are kept as text.
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /**
     * The text, or "" when isEmptyString(text).
     */
    public static String ifIsNullReplace2EmptyContent(String text) {
        return isEmptyString(text) ? "" : text;
    }

    /**
     * Adds all items of source to target; a null list on either side adds nothing.
     */
    public static <T> void listAddAllAvoidNPE(List<T> target, List<? extends T> source) {
        if (target != null && source != null) {
            // Null items inside source are added as well; only a null list is skipped.
            target.addAll(source);
        }
    }

    /**
     * Adds the item to the list unless the list or the item is null.
     */
    public static <T> void listAddAvoidNull(List<T> target, T item) {
        if (target != null && item != null) {
            target.add(item);
        }
    }
}
