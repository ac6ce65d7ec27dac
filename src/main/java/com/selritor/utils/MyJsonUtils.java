package com.selritor.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Maps the JSON "data" text of a response to beans with Gson. The text "null" gives null.
 */
public class MyJsonUtils {

    private static final Gson GSON = new Gson();

    private MyJsonUtils() {
    }

    /**
     * A JSON object as an instance of the class.
     */
    public static <T> T JsonO(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array as a list of instances of the class.
     */
    public static <T> List<T> JsonA(String json, Class<T> clazz) {
        // The parameterized type keeps the element class. Without it, Gson would fill the list
        // with maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * One field of a parsed JSON object as text; "" when absent. Whole numbers lose the ".0" the
     * JSON parser gives them.
     */
    public static String field(Object entity, String name) {
        // An array, a primitive or null gives "", the same as an absent field.
        if (!(entity instanceof Map)) {
            return "";
        }
        Object value = ((Map) entity).get(name);
        if (value == null) {
            return "";
        }
        // Gson reads every number in a map as a Double, so 12 arrives as 12.0 and comes back as
        // "12". 12.5 stays "12.5".
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }
}
