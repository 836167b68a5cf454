/*
 * Reads the bitmap for one URL from the loader's cache, as the first step of loadBitmap.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class CacheReadCallable implements Callable<Bitmap> {
    private final ImageLoader loader;
    private final String url;

    @Override
    public final Bitmap call() {
        ImageLoader loader = this.loader;
        String url = this.url;
        // get returns null on a miss, which CacheMissFunction takes as the signal to download; a
        // hit also marks the entry as most recently used.
        return loader.bitmapCache.get(url);
    }

    private CacheReadCallable(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public static Callable create(ImageLoader loader, String url) {
        return new CacheReadCallable(loader, url);
    }
}
