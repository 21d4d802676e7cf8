/*
 * Image view that, while full-circle corners are on, clips its drawing to the largest circle
 * centred in its bounds, so anything outside that circle is left transparent.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

public class FullCircleImageView extends ImageView {
    private final Path circle = new Path();
    private boolean fullCircleCorners;

    public FullCircleImageView(Context context) {
        super(context);
    }

    public void setFullCircleCorners(boolean fullCircleCorners) {
        this.fullCircleCorners = fullCircleCorners;
        // Redraws at once, so the new clipping shows without waiting for another invalidation.
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.fullCircleCorners) {
            // Rebuilt on every draw, so the circle follows changes in size.
            this.circle.reset();
            // The radius is half the shorter side: a 64 x 32 view gets radius 16, centred at 32,
            // 16.
            this.circle.addCircle(
                this.getWidth() / 2f,
                this.getHeight() / 2f,
                Math.min(this.getWidth(), this.getHeight()) / 2f,
                Path.Direction.CW
            );
            canvas.clipPath(this.circle);
        }
        super.onDraw(canvas);
    }
}
