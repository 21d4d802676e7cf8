/*
 * Responds to impression callbacks from the viewability tracker for an interstitial ad view. The
 * work runs only while the view's impression state reports "not logged", and the state is marked
 * logged before anything is sent. The view's listener, if present, receives an impression event.
 * When a tracking URL exists, the tracking parameters plus the touch data as JSON are sent to the
 * event logger.
 */
package com.facebook.ads.internal.view.carousel.list;

import android.text.TextUtils;

import com.facebook.ads.internal.util.common.JsonUtils;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

import java.util.HashMap;
import java.util.Map;

class ImpressionListener extends ViewabilityTracker.AbstractAdListener {
    final InterstitialAdView adView;

    ImpressionListener(InterstitialAdView owner) {
        super();
        this.adView = owner;
    }

    @Override
    public void onImpression() {
        Map<String, String> eventData = new HashMap<>();
        if (!this.adView.impressionState.isLogged()) {
            this.adView.impressionState.markLogged();
            if (this.adView.getAudienceNetworkListener() != null) {
                this.adView.getAudienceNetworkListener().onEvent("com.facebook.ads.interstitial.impression.logged");
            }
            // With no tracking URL, the listener event above still fires, but nothing is sent to
            // the event logger.
            if (!TextUtils.isEmpty(this.adView.trackingUrl)) {
                this.adView.trackingParams.addParams(eventData);
                eventData.put("touch", JsonUtils.toJson(this.adView.impressionState.getTouchData()));
                this.adView.eventLogger.logEvent(
                    this.adView.trackingUrl,
                    eventData
                );
            }
        }
    }
}
