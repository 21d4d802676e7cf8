/*
 * Creates cards. It prepares the CardData, applies its options, and then always builds an
 * ImageCardView. The screen size it uses is read once, when the class loads.
 */
package com.facebook.ads.internal.view.component.card;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.facebook.ads.internal.util.common.ViewUtils;

public final class CardFactory {
    private static final int screenHeight;
    private static final int screenWidth;

    public static BaseCardView createCard(CardData cardData) {
        cardData.prepare();
        cardData.getOptions().apply();

        // Example: a 1080x1920 screen at density 3.0 gives a width of 1080 − 2×84 = 912 px.
        BaseCardView card = new ImageCardView(cardData);
        // As wide as the narrower screen side less a large margin on each side.
        card.setLayoutParams(new ViewGroup.LayoutParams(
                Math.min(screenWidth, screenHeight) - 2 * BaseCardView.largeMargin,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return card;
    }

    static {
        DisplayMetrics displayMetrics = ViewUtils.displayMetrics;
        // These values are captured once into static finals, so a later rotation does not change
        // the width given to cards.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }
}
