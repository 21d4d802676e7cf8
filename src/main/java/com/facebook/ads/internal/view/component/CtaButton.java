/*
 * Builds a call-to-action button with its text from AdData, its colours from AdViewConfig and a
 * drawn background whose corners are either 5 dp round or square. The click listener captures the
 * constructor's arguments, so each button keeps reporting to the logger and event manager it was
 * built with.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import com.facebook.ads.internal.adapters.data.AdData;
import com.facebook.ads.internal.events.AdEventManager;
import com.facebook.ads.internal.util.common.EventLogger;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.view.config.AdViewConfig;
import com.facebook.ads.internal.viewability.ViewabilityTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A click POSTs the click type to the ad's click url and sends it to the host app as an event.
 */
public class CtaButton extends Button {
    public CtaButton(Context context, boolean roundedCorners, boolean allCaps, String clickType, AdData data,
            AdEventManager eventManager, AdViewConfig config, ViewabilityTracker viewabilityTracker,
            EventLogger eventLogger) {
        super(context);
        this.setText(data.getCallToAction());
        this.setAllCaps(allCaps);
        this.setTextColor(config.getButtonTextColor());

        GradientDrawable background = new GradientDrawable();
        background.setColor(config.getButtonColor());
        // The corner radius is in pixels, so 5 dp is scaled by density, giving 10 px at density 2;
        // 0 gives square corners.
        background.setCornerRadius(roundedCorners ? 5 * ViewUtils.density : 0);
        ViewUtils.setBackground(this, background);

        this.setOnClickListener(view -> {
            Map<String, String> eventData = new HashMap<>();
            // A fresh map for each click, so the logger encodes only this click's data.
            eventData.put("click_type", clickType);
            eventLogger.logEvent(data.getClickUrl(), eventData);
            // The click type string becomes the action of the broadcast intent.
            eventManager.onEvent(clickType);
        });
    }
}
