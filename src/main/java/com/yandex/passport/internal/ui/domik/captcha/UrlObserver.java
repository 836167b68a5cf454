/*
 * LiveData observer for the captcha URL: each value is cast to String and passed to
 * CaptchaFragment.onCaptchaUrlChanged, which starts a new load for non-null URLs.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.lifecycle.Observer;

final class UrlObserver implements Observer {
    private final CaptchaFragment fragment;

    private UrlObserver(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(CaptchaFragment fragment) {
        return new UrlObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        CaptchaFragment.onCaptchaUrlChanged(this.fragment, (String) value);
    }
}
