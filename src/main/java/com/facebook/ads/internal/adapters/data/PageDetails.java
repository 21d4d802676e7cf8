/*
 * Immutable icon url, title and subtitle of a page. The tests hand it to a page detail view, which
 * shows both texts beside a round icon.
 */
package com.facebook.ads.internal.adapters.data;

public class PageDetails {
    private final String iconUrl;
    private final String title;
    private final String subtitle;

    public PageDetails(String iconUrl, String title, String subtitle) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
