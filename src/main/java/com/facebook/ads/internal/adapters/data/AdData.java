/*
 * Immutable holder for one ad's texts and click url, filled once by the constructor. Cards put the
 * title and description into text views and the call to action on the button, and a button click
 * POSTs to the click url.
 */
package com.facebook.ads.internal.adapters.data;

public class AdData {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String clickUrl;

    public AdData(String title, String description, String callToAction, String clickUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCallToAction() {
        return this.callToAction;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }
}
