/*
 * Parses a JSON string into an instance of clazz, using a fresh Gson on each call.
 */
package com.lm.zk.utils;

import com.google.gson.Gson;

/**
 * json解析
 */
public class JsonUtils {
    public static <T> T jsonToJavaBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
