/*
 * One shared Gson instance turns text into the given type. Null, blank or syntactically broken
 * input yields null instead of an exception, so callers must check the result.
 */
package com.noflyareas.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Gson reading that answers null for empty or malformed text instead of throwing.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
