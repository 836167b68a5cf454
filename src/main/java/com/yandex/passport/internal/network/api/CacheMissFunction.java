/*
 * Chooses, after the cache read, between the cached bitmap and a download. loadBitmap hands it to
 * fallbackTo, and apply gets whatever CacheReadCallable returned, where null means a miss.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;

import com.yandex.passport.internal.async.Function4;
import com.yandex.passport.internal.async.Requests;

final class CacheMissFunction implements Function4<Bitmap, Requests<Bitmap>> {
    private final ImageLoader loader;
    private final String url;

    @Override
    public final Requests<Bitmap> apply(Bitmap bitmap) {
        ImageLoader loader = this.loader;
        String url = this.url;
        // Cache miss: download the bitmap and put it into the cache
        if (bitmap == null) {
            final Requests<Bitmap> bitmapImageRequests = loader.fetchBitmap(url);
            // The put runs only once download and decode succeed, and it uses the same url key
            // that CacheReadCallable looked up.
            return bitmapImageRequests.onSuccess(new CachePutCallback(loader, url));
        } else {
            // A hit is wrapped back into a Requests, so both branches return the same type.
            return Requests.fromCallable(BitmapHolderCallable.create(bitmap));
        }
    }

    CacheMissFunction(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
