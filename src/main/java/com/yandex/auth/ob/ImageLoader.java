/*
 * One shared loader. load checks a 32-entry LRU cache by URL; on a miss it queues a Volley
 * ImageRequest on the shared queue, whose result fills the cache and is posted to the caller's
 * handler. BitmapCallback then unwraps the bitmap for a Listener. The cache holds only successful
 * loads, so a failed URL is fetched again on the next call.
 */
package com.yandex.auth.ob;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.yandex.auth.network.RequestQueueFactory;

/**
 * Loads icons and avatars over the network and keeps the recent ones in memory.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * 32 counts entries, not bytes, because sizeOf is not overridden; the least recently used
     * bitmap is evicted first.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A bitmap in the cache comes back at once and the callback is not called; otherwise null, and
     * the callback gets the loaded bitmap, or the placeholder drawable when loading fails, on the
     * handler's thread (the main one when null).
     */
    public Bitmap load(final Context context, final String url, final BitmapCallback callback, Handler handler,
                       final int placeholderRes) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            return cached;
        }
        // The handler is chosen on the calling thread before the request starts, so the callback's
        // thread is fixed at call time.
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        // Only the application context is captured by the pending request, never the context
        // passed in.
        final Context appContext = context.getApplicationContext();
        // A maximum width and height of 0 ask Volley for the image at full size, decoded as
        // ARGB_8888. Two loads of one URL before the first finishes both reach the network.
        RequestQueueFactory.create(null).add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Only successful bitmaps enter the cache, keyed by the exact URL string.
                cache.put(url, bitmap);
                deliver(target, callback, bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The placeholder is decoded anew on each failure and is not cached; if decoding
                // gives null, BitmapCallback drops it.
                deliver(target, callback, BitmapFactory.decodeResource(appContext.getResources(), placeholderRes));
            }
        }));
        return null;
    }

    private static void deliver(Handler handler, final BitmapCallback callback, final Bitmap bitmap) {
        // Both the success and the error path post through the handler, so either outcome reaches
        // the callback on the same thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBitmap(bitmap);
            }
        });
    }

    public interface Listener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Hands a loaded bitmap on; a missing one is dropped.
     */
    public static class BitmapCallback {
        private final Listener listener;

        public BitmapCallback(Listener listener) {
            this.listener = listener;
        }

        void onBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                listener.onBitmapLoaded(bitmap);
            }
        }
    }
}
