package com.selritor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key/value settings of the app (login state, saved account, current topic, ...), kept in one
 * SharedPreferences file. A value is stored with the type it is put with; get returns the stored
 * value as the type of its default.
 */
public class SPUtils {

    private static final String FILE_NAME = "selritor_data";
    /**
     * Key of the list stored by putList.
     */
    private static final String LIST_KEY = "process_list";

    private SPUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The boxed type picks the setter. Double, Short and any other object are stored as their
        // toString text.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Putting a null String in SharedPreferences removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes the file in the background. Later gets in this process already see the new
        // value.
        editor.apply();
    }

    /**
     * Returns the stored value, read as the type of defaultObject (String, Integer, Boolean, Float
     * or Long), or defaultObject when the key is not set.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // The default's type picks the getter and must match the type put. Reading "5" (put as
        // String) with default 0 makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // With a null default, an unset key gives null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * Stores the list as JSON under LIST_KEY, replacing the list stored before.
     */
    public static void putList(Context context, List<?> list) {
        // Every caller shares LIST_KEY, so each putList replaces a list stored by any other
        // caller, whatever its item type.
        prefs(context).edit().putString(LIST_KEY, new Gson().toJson(list)).apply();
    }

    /**
     * The list last stored by putList, with items of the given class; empty when none is stored.
     */
    public static <T> List<T> getList(Context context, Class<T> itemClass) {
        String json = prefs(context).getString(LIST_KEY, "[]");
        // After putList(null), the stored text is "null", and the result is null rather than an
        // empty list.
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, itemClass).getType());
        return list;
    }
}
