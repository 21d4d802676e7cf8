package com.facebook.ads.internal.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * One per process. Each url is downloaded once into the app's cache dir and decoded from there.
 */
public class ImageCache {
    private static ImageCache instance;

    private final Context context;

    private ImageCache(Context context) {
        this.context = context;
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context.getApplicationContext());
        }
        return instance;
    }

    // Scaled to width x height when both are above 0; null when the file can't be decoded.
    public Bitmap getBitmap(String url, int width, int height) throws IOException {
        File file = new File(this.context.getCacheDir(), "image-" + Integer.toHexString(url.hashCode()));
        // Loads of one url download it once; other urls download in parallel.
        synchronized (url.intern()) {
            if (!file.exists()) {
                try (InputStream in = new URL(url).openStream()) {
                    Files.copy(in, file.toPath());
                }
            }
        }

        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
