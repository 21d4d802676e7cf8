/*
 * Per-view record of whether the impression has been logged and of the last touch-down. The
 * carousel view fills it, and its touch data is reported with the impression.
 */
package com.facebook.ads.internal.view.carousel.list;

import java.util.HashMap;
import java.util.Map;

class ImpressionState {
    private boolean logged;
    private float lastTouchX;
    private float lastTouchY;
    private int touchCount;

    boolean isLogged() {
        return this.logged;
    }

    void markLogged() {
        this.logged = true;
    }

    void recordTouch(float x, float y) {
        this.lastTouchX = x;
        this.lastTouchY = y;
        // Every touch-down raises the count, but only the latest coordinates are kept; after one
        // touch at 10, 20 the data is x 10, y 20, count 1.
        this.touchCount++;
    }

    Map<String, Object> getTouchData() {
        Map<String, Object> touchData = new HashMap<>();
        touchData.put("x", this.lastTouchX);
        touchData.put("y", this.lastTouchY);
        touchData.put("count", this.touchCount);
        return touchData;
    }
}
