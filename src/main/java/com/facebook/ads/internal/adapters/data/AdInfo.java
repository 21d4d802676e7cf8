/*
 * Wraps ad JSON. bind copies the icon_url value into a field, so getIconUrl returns null until
 * bind has run.
 */
package com.facebook.ads.internal.adapters.data;

import org.json.JSONObject;

public class AdInfo {
    private final JSONObject json;
    private String iconUrl;

    public AdInfo(JSONObject json) {
        this.json = json;
    }

    public void bind() {
        this.iconUrl = this.json.optString("icon_url");
    }

    public String getIconUrl() {
        return this.iconUrl;
    }
}
