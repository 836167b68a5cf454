/*
 * LiveData observer that casts each new value to Bitmap and passes it to
 * CaptchaFragment.onBitmapLoaded, which shows it in the captcha image view.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

final class BitmapObserver implements Observer {
    private final CaptchaFragment fragment;

    private BitmapObserver(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(CaptchaFragment fragment) {
        return new BitmapObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        // The fragment adds this observer in onStart and removes it in onStop.
        CaptchaFragment.onBitmapLoaded(this.fragment, (Bitmap) value);
    }
}
