/*
 * Wraps a bitmap already found in the cache in a Callable, so that a cache hit can travel as a
 * Requests value just like a download.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class BitmapHolderCallable implements Callable<Bitmap> {
    private final Bitmap bitmap;

    private BitmapHolderCallable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Callable create(Bitmap bitmap) {
        return new BitmapHolderCallable(bitmap);
    }

    @Override
    public final Bitmap call() {
        return bitmap;
    }
}
