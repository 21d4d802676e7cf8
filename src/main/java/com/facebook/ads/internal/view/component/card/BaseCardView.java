/*
 * An abstract card layout built from one CardData. It creates a title and description block and a
 * call-to-action button, and it keeps the card's ad event manager. Subclasses reach the two parts
 * through protected getters and implement isActive. The two margin sizes are computed once, when
 * the class loads, from the screen density.
 */
package com.facebook.ads.internal.view.component.card;

import android.widget.RelativeLayout;

import com.facebook.ads.internal.events.AdEventManager;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.view.component.CtaButton;
import com.facebook.ads.internal.view.component.TitleDescContainer;
import com.facebook.ads.internal.view.video.event.ClickType;

public abstract class BaseCardView extends RelativeLayout {
    private TitleDescContainer titleDescContainer;
    private CtaButton ctaButton;

    private AdEventManager adEventManager;

    static final int smallMargin;
    static final int largeMargin;

    static {
        float density = ViewUtils.density;
        // 16dp and 28dp in pixels; for example, density 3.0 gives 48 and 84 px.
        smallMargin = (int) (density * 16.0f);
        largeMargin = (int) (density * 28.0f);
    }

    protected BaseCardView(CardData cardData) {
        super(cardData.context);
        this.titleDescContainer = new TitleDescContainer(cardData.context, cardData.adData, true, true, true);
        // The button gets the card's ad data, event manager, view config, viewability tracker and
        // event logger, and uses the rewarded-video click type value.
        this.ctaButton = new CtaButton(
                cardData.context,
                true,
                false,
                ClickType.REWARDED_VIDEO_AD_CLICK.getValue(),
                cardData.adData,
                cardData.adEventManager,
                cardData.adViewConfig,
                cardData.viewabilityTracker,
                cardData.eventLogger
        );
        this.adEventManager = cardData.adEventManager;
    }

    public abstract boolean isActive();

    public AdEventManager getAdEventManager() {
        return this.adEventManager;
    }

    protected CtaButton getCtaButton() {
        return this.ctaButton;
    }

    protected TitleDescContainer getTitleDescContainer() {
        return this.titleDescContainer;
    }
}
