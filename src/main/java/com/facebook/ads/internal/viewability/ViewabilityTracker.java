package com.facebook.ads.internal.viewability;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view before each draw and, the first time at least half of it is on screen, tells the
 * listener and stops watching.
 */
public class ViewabilityTracker implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final AbstractAdListener listener;
    private final Rect visibleRect = new Rect();

    public ViewabilityTracker(View view, AbstractAdListener listener) {
        this.view = view;
        this.listener = listener;
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        if (this.view.getGlobalVisibleRect(this.visibleRect)
                && 2L * this.visibleRect.width() * this.visibleRect.height()
                    >= (long) this.view.getWidth() * this.view.getHeight()) {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            this.listener.onImpression();
        }
        return true;
    }

    public abstract static class AbstractAdListener {
        public abstract void onImpression();
    }
}
