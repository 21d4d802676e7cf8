/*
 * Holds fixed parameters that addParams copies into an event map, overwriting any entry with the
 * same key.
 */
package com.facebook.ads.internal.util.common;

import java.util.Map;

public class TrackingParams {
    private final Map<String, String> params;

    public TrackingParams(Map<String, String> params) {
        this.params = params;
    }

    public void addParams(Map<String, String> eventData) {
        eventData.putAll(this.params);
    }
}
