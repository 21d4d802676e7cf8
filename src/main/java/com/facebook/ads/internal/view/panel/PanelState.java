/*
 * Tracks which panel tab is shown. Each refresh steps SCREENSHOTS, then MARKUP, then INFO, and a
 * refresh on INFO disables the panel.
 */
package com.facebook.ads.internal.view.panel;

public class PanelState {

    public enum PanelTab {
        SCREENSHOTS,
        MARKUP,
        INFO
    }

    private PanelTab section = PanelTab.SCREENSHOTS;
    private boolean enabled = true;

    public PanelTab getSection() {
        return this.section;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // Past the last section the panel is disabled and keeps showing it.
    public void refresh() {
        // The order comes from the enum's declaration order, so adding or moving a tab changes the
        // sequence.
        int next = this.section.ordinal() + 1;
        if (next < PanelTab.values().length) {
            this.section = PanelTab.values()[next];
        } else {
            this.enabled = false;
        }
    }
}
