/*
 * Turns a throwable, plus optional extra text, into a flat string map, the shape that
 * ErrorReporter.report writes as JSON.
 */
package com.facebook.ads.internal.errors;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ErrorFactory {
    /**
     * The error record: type, message and stack, and extra when given.
     */
    public static Map<String, String> createError(Throwable t, String extra) {
        Map<String, String> error = new HashMap<>();
        error.put("type", t.getClass().getName());
        // String.valueOf stores a null message as the text null instead of a null value, so the
        // key is always present.
        error.put("message", String.valueOf(t.getMessage()));
        error.put("stack", Log.getStackTraceString(t));
        if (extra != null) {
            error.put("extra", extra);
        }
        return error;
    }
}
