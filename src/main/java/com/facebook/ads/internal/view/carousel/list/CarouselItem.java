/*
 * Pairs one ad's texts and click url with the url of the image on its card. InterstitialAdView
 * makes one card per item.
 */
package com.facebook.ads.internal.view.carousel.list;

import com.facebook.ads.internal.adapters.data.AdData;

public class CarouselItem {
    private final AdData adData;
    private final String imageUrl;

    public CarouselItem(AdData adData, String imageUrl) {
        this.adData = adData;
        this.imageUrl = imageUrl;
    }

    public AdData getAdData() {
        return this.adData;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
