/*
 * Turns the downloaded bytes of an image into a Bitmap; ImageLoader.fetchBitmap maps each download
 * through this one shared, stateless instance.
 */
package com.yandex.passport.internal.network.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.passport.internal.async.Function4;

final class BitmapDecoder implements Function4<byte[], Bitmap> {
    private static final BitmapDecoder INSTANCE = new BitmapDecoder();

    @Override
    public final Bitmap apply(byte[] bitmapBytes) {
        // BitmapFactory returns null for bytes it cannot decode, so the request can then yield
        // null.
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }

    private BitmapDecoder() {

    }

    public static Function4 getInstance() {
        return INSTANCE;
    }
}
