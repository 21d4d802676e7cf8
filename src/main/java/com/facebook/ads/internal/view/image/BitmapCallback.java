/*
 * Receives a loaded image together with its blurred copy.
 */
package com.facebook.ads.internal.view.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmaps(Bitmap source, Bitmap blurred);
}
