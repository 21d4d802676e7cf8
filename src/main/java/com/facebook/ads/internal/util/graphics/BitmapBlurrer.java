package com.facebook.ads.internal.util.graphics;

import android.graphics.Bitmap;

/**
 * Box blur: each channel of each pixel becomes the mean over radius pixels on either side, first
 * along the rows, then along the columns.
 */
public class BitmapBlurrer {
    private final Bitmap source;
    private int radius;

    public BitmapBlurrer(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap blur() {
        int width = this.source.getWidth();
        int height = this.source.getHeight();
        int[] pixels = new int[width * height];
        this.source.getPixels(pixels, 0, width, 0, 0, width, height);

        pixels = blurLines(pixels, width, height, 1, width);
        pixels = blurLines(pixels, height, width, width, 1);

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Lines of length pixels, step apart within a line and lineStep apart between lines.
    private int[] blurLines(int[] pixels, int length, int lines, int step, int lineStep) {
        int[] result = new int[pixels.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - this.radius);
                int to = Math.min(length - 1, i + this.radius);
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = 0;
                    for (int k = from; k <= to; k++) {
                        sum += (pixels[line * lineStep + k * step] >>> shift) & 0xff;
                    }
                    result[line * lineStep + i * step] |= sum / (to - from + 1) << shift;
                }
            }
        }
        return result;
    }
}
