package com.selritor.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
