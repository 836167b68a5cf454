/*
 * Stores a freshly downloaded bitmap in the loader's LRU cache under its URL; CacheMissFunction
 * attaches it as a download's success callback.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;

import com.yandex.passport.internal.async.Consumer;

final class CachePutCallback implements Consumer<Bitmap> {
    private final ImageLoader loader;
    private final String url;

    @Override
    public final void accept(Bitmap result) {
        ImageLoader loader = this.loader;
        String url = this.url;
        // androidx LruCache.put rejects a null key or value, and it may evict least recently used
        // entries to stay under the size limit.
        loader.bitmapCache.put(url, result);
    }

    CachePutCallback(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
