package com.quateno.superutil;

import com.google.gson.Gson;

/**
 * JSON to and from objects; the JSON keys are the objects' field names.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
