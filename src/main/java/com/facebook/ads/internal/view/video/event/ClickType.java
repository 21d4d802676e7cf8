/*
 * Enum of click kinds, each carrying the string that getValue returns for use as an event name.
 */
package com.facebook.ads.internal.view.video.event;

public enum ClickType {
    REWARDED_VIDEO_AD_CLICK("com.facebook.ads.rewarded_video.ad_click");

    private final String value;

    ClickType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
