/*
 * Downloads an image from a URL on a thread pool through ImageCache, at an optional requested
 * size. When a live callback or container exists, it also makes a blurred copy. On the main
 * thread, the two-element result (source, blurred) is applied: the source goes to an ImageView,
 * both bitmaps go to a callback, the blurred one becomes a container background, and the listener
 * learns whether the source loaded. Targets are held through weak references, so the task does not
 * keep them alive. Size, listener and blurDisabled must be set before load, and each instance can
 * be loaded only once, since an AsyncTask executes at most once.
 */
package com.facebook.ads.internal.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.internal.cache.ImageCache;
import com.facebook.ads.internal.errors.ErrorFactory;
import com.facebook.ads.internal.errors.ErrorReporter;
import com.facebook.ads.internal.util.common.ViewUtils;
import com.facebook.ads.internal.util.graphics.BitmapBlurrer;

import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap[]> {
    private static final String TAG = "BitmapLoadTask";

    private final int blurRadius;
    private final WeakReference<Context> contextRef;
    private final WeakReference<BitmapCallback> callbackRef;
    private final WeakReference<ImageView> imageViewRef;
    private final WeakReference<ViewGroup> containerRef;

    public boolean blurDisabled = false;

    /**
     * A value of -1 in both fields means no requested size; the values are passed to ImageCache as
     * they are.
     */
    private int requestWidth = -1;
    private int requestHeight = -1;

    private LoadListener listener;

    /**
     * Image-view mode: with no callback and no container, a blur is never computed.
     */
    public BitmapLoadTask(ImageView view) {
        this.contextRef   = new WeakReference<>(view.getContext());
        this.imageViewRef = new WeakReference<>(view);
        this.callbackRef  = null;
        this.containerRef = null;
        this.blurRadius   = 0;
    }

    /**
     * For a callback and/or a container background; either may be null.
     */
    public BitmapLoadTask(Context context, BitmapCallback callback, ViewGroup container, int blurRadius) {
        this.contextRef   = new WeakReference<>(context);
        this.imageViewRef = null;
        this.callbackRef  = new WeakReference<>(callback);
        this.containerRef = new WeakReference<>(container);
        // A blurRadius of 0 means loadBitmaps derives the radius from the image width.
        this.blurRadius   = blurRadius;
    }

    public BitmapLoadTask resetSize() {
        this.requestWidth  = -1;
        this.requestHeight = -1;
        return this;
    }

    public BitmapLoadTask setSize(int width, int height) {
        this.requestWidth  = width;
        this.requestHeight = height;
        return this;
    }

    public BitmapLoadTask setListener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(String url) {
        // Null or empty URL: no task runs, and the listener, if set, receives false at once on the
        // calling thread.
        if (TextUtils.isEmpty(url)) {
            if (this.listener != null) {
                this.listener.onResult(false);
            }
            return;
        }

        // The thread-pool executor lets several loads run in parallel, instead of on AsyncTask's
        // serial default executor.
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    protected void onPostExecute(Bitmap[] result) {
        applyBitmaps(result);
    }

    /**
     * result[0] is the source bitmap and result[1] the blurred one; either may be null. Each
     * target is skipped if it was never set or has already been garbage-collected.
     */
    protected void applyBitmaps(Bitmap[] result) {
        if (this.imageViewRef != null) {
            ImageView imageView = this.imageViewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(result[0]);
            }
        }

        if (this.callbackRef != null) {
            BitmapCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.onBitmaps(result[0], result[1]);
            }
        }

        // The background changes only when a blurred bitmap exists. With blurDisabled set or a
        // failed load, the container keeps its current background.
        if (this.containerRef != null
                && this.containerRef.get() != null
                && result[1] != null) {

            Drawable drawable = new BitmapDrawable(
                this.contextRef.get().getResources(),
                result[1]
            );

            ViewUtils.setBackground(this.containerRef.get(), drawable);
        }

        // Success means the source bitmap loaded; a missing blurred bitmap does not count as a
        // failure.
        if (this.listener != null) {
            this.listener.onResult(result[0] != null);
        }
    }

    @Override
    protected Bitmap[] doInBackground(String... params) {
        return loadBitmaps(params);
    }

    protected Bitmap[] loadBitmaps(String... params) {
        String url = params[0];

        // If the context has already been collected, both results come back null, and the main
        // thread then reports false to the listener.
        Context ctx = this.contextRef.get();
        if (ctx == null) {
            return new Bitmap[] {null, null};
        }

        Bitmap src = null;
        Bitmap blurred = null;

        try {
            src = ImageCache.getInstance(ctx).getBitmap(
                url,
                this.requestWidth,
                this.requestHeight
            );

            // The blur is skipped when no live callback or container remains to receive it.
            boolean hasCallback  = this.callbackRef  != null && this.callbackRef.get()  != null;
            boolean hasContainer = this.containerRef != null && this.containerRef.get() != null;

            if ((hasCallback || hasContainer) && src != null && !this.blurDisabled) {
                BitmapBlurrer blurrer = new BitmapBlurrer(src);

                // When the radius is 0, it comes from the width: a 400 px wide image gives
                // round(10.0) = 10.
                int radius = this.blurRadius == 0
                    ? Math.round(src.getWidth() / 40f)
                    : this.blurRadius;

                blurrer.setRadius(radius);

                blurred = blurrer.blur();
            }
        }
        catch (Throwable t) {
            // Any Throwable, including out-of-memory, is logged and reported. Whatever was
            // produced before the failure is still returned, so if the blur step fails the source
            // bitmap is still delivered.
            Log.e(
                TAG,
                "Error downloading image: "+ url,
                t
            );
            ErrorReporter.report(
                ErrorFactory.createError(
                    t,
                    null
                )
            );
        }

        return new Bitmap[] {src, blurred};
    }
}
