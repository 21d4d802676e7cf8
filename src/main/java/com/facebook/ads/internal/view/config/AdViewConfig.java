/*
 * Two colour ints that CtaButton uses for its background and its text; the tests pass Color.BLUE
 * and Color.WHITE.
 */
package com.facebook.ads.internal.view.config;

public class AdViewConfig {
    private final int buttonColor;
    private final int buttonTextColor;

    public AdViewConfig(int buttonColor, int buttonTextColor) {
        this.buttonColor = buttonColor;
        this.buttonTextColor = buttonTextColor;
    }

    public int getButtonColor() {
        return this.buttonColor;
    }

    public int getButtonTextColor() {
        return this.buttonTextColor;
    }
}
