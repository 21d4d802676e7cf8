package com.facebook.ads.internal.errors;

import android.util.Log;

import com.facebook.ads.internal.util.common.JsonUtils;

import java.util.Map;

/**
 * Plain stand-in for the ad backend's error endpoint, which is not part of this library: each
 * record is written as JSON to the log under this class's tag.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(Map<String, String> error) {
        Log.e(TAG, JsonUtils.toJson(error));
    }
}
