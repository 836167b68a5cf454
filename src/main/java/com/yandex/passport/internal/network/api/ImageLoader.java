/*
 * Loads bitmaps by URL, first from an in-memory LRU cache and otherwise over HTTP, with each step
 * wrapped in a Requests value. loadBitmap chains CacheReadCallable into CacheMissFunction. On a
 * miss that calls fetchBitmap, which downloads and then decodes, and CachePutCallback stores the
 * result. The helper classes read the cache and the HTTP client straight from these fields, so
 * they all share one cache per loader.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.yandex.passport.internal.async.Requests;

import okhttp3.OkHttpClient;

public final class ImageLoader {
    final OkHttpClient httpClient;
    /**
     * Capacity is 4,194,304 units as counted by sizeOf. A 300×300 ARGB_8888 bitmap has 1,200 row
     * bytes × 300 rows = 360,000, so 11 of them fit.
     */
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        public final int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public ImageLoader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public final Requests<Bitmap> loadBitmap(String url) {
        Requests<Bitmap> cachedBitmap = Requests.fromCallable(CacheReadCallable.create(this, url));
        // Fallback download source to the network when there is no cache hit
        return cachedBitmap.fallbackTo(new CacheMissFunction(this, url));
    }

    /**
     * Always goes to the network and skips the cache; the decoded result is not stored here.
     */
    public final Requests<Bitmap> fetchBitmap(String url) {
        Requests<byte[]> bytesDownloadRequest = Requests.fromCallable(BitmapDownloadCallable.create(this, url));
        return bytesDownloadRequest.map(BitmapDecoder.getInstance());
    }
}
