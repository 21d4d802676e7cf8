package com.facebook.ads.internal.view.panel;

public class PanelState {

    /**
     * Sections the panel can show.
     */
    public enum PanelTab {
        SCREENSHOTS,
        MARKUP,
        INFO
    }

    public PanelTab getSection() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

    public void refresh() {
        throw null;
    }
}
