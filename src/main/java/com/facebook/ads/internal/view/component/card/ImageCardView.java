/*
 * Lays out a card with the image at the top, the title and description below it, and the button
 * below those, using rules anchored on view ids.
 */
package com.facebook.ads.internal.view.component.card;

import com.facebook.ads.internal.util.common.ViewUtils;

final class ImageCardView extends BaseCardView {
    ImageCardView(CardData cardData) {
        super(cardData);
        // Both views need ids before the BELOW rules further down, because those rules name views
        // by id.
        ViewUtils.generateIdIfNone(cardData.imageView);
        ViewUtils.generateIdIfNone(this.getTitleDescContainer());
        this.addView(cardData.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, cardData.imageView.getId());
        // No bottom margin here; the button's top margin makes the gap.
        textParams.setMargins(smallMargin, smallMargin, smallMargin, 0);
        this.addView(this.getTitleDescContainer(), textParams);

        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(BELOW, this.getTitleDescContainer().getId());
        // The large bottom margin leaves space under the button; in the test the button ends 28 px
        // above the card's bottom.
        buttonParams.setMargins(smallMargin, smallMargin, smallMargin, largeMargin);
        this.addView(this.getCtaButton(), buttonParams);
    }

    @Override
    public boolean isActive() {
        // True only while this view and all its ancestors are visible.
        return this.isShown();
    }
}
