/*
 * Serialises a map to a JSON object string through org.json.
 */
package com.facebook.ads.internal.util.common;

import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    public static String toJson(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }
}
