/*
 * Carries everything a card needs: context, ad texts, image url, event manager, config, tracker
 * and logger, plus the image view it creates. prepare must run before getOptions().apply() or any
 * other use of imageView, because the view is null until then. The fields are package-visible, so
 * the card classes in this package read them directly.
 */
package com.facebook.ads.internal.view.component.card;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.ads.internal.adapters.data.AdData;
import com.facebook.ads.internal.events.AdEventManager;
import com.facebook.ads.internal.util.common.EventLogger;
import com.facebook.ads.internal.view.config.AdViewConfig;
import com.facebook.ads.internal.view.image.BitmapLoadTask;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

public class CardData {
    final Context context;
    final AdData adData;
    final String imageUrl;
    final AdEventManager adEventManager;
    final AdViewConfig adViewConfig;
    final ViewabilityTracker viewabilityTracker;
    final EventLogger eventLogger;

    /**
     * Null until prepare runs; the only field that is not final.
     */
    ImageView imageView;

    public CardData(Context context, AdData adData, String imageUrl, AdEventManager adEventManager,
            AdViewConfig adViewConfig, ViewabilityTracker viewabilityTracker, EventLogger eventLogger) {
        this.context = context;
        this.adData = adData;
        this.imageUrl = imageUrl;
        this.adEventManager = adEventManager;
        this.adViewConfig = adViewConfig;
        this.viewabilityTracker = viewabilityTracker;
        this.eventLogger = eventLogger;
    }

    // Makes the card's image view and starts loading the image into it.
    public void prepare() {
        this.imageView = new ImageView(this.context);
        // Loading finishes asynchronously, so the view can be on screen without an image until the
        // bitmap arrives.
        new BitmapLoadTask(this.imageView).load(this.imageUrl);
    }

    public Options getOptions() {
        return new Options();
    }

    // How the prepared image view shows the image: centred and cropped to the card's width.
    public class Options {
        public void apply() {
            // Reaches the outer instance, so an Options object always styles the image of the
            // CardData that made it.
            CardData.this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
