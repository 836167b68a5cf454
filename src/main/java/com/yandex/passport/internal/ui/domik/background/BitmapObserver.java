/*
 * Forwards each bitmap observed from a LiveData to a static BackgroundScreen method for the screen
 * captured at creation. The value is cast to Bitmap, so a value of another type fails with
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

final class BitmapObserver implements Observer {
    private final BackgroundScreen owner;

    private BitmapObserver(BackgroundScreen owner) {
        this.owner = owner;
    }

    public static Observer create(BackgroundScreen owner) {
        return new BitmapObserver(owner);
    }

    @Override
    public final void onChanged(Object value) {
        BackgroundScreen.access$2400(owner, (Bitmap) value);
    }
}
