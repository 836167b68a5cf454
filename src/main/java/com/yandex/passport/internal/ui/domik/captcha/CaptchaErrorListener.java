/*
 * Callback given to the captcha input's ValidatingTextWatcher; it ignores whatever value it
 * receives and hides the fragment's error.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.internal.function.ValueConsumer;

final class CaptchaErrorListener implements ValueConsumer {
    private final CaptchaFragment fragment;

    CaptchaErrorListener(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        this.fragment.hideError();
    }
}
