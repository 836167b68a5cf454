/*
 * Failure callback for the captcha image load: it casts the delivered value to Throwable and
 * passes it to CaptchaViewModel.onCaptchaLoadFailed, which logs it and posts an error message.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.internal.function.ValueConsumer;

final class ErrorConsumer implements ValueConsumer {
    private final CaptchaViewModel model;

    private ErrorConsumer(CaptchaViewModel model) {
        this.model = model;
    }

    public static ValueConsumer create(CaptchaViewModel model) {
        return new ErrorConsumer(model);
    }

    @Override
    public final void accept(Object value) {
        CaptchaViewModel.onCaptchaLoadFailed(this.model, (Throwable) value);
    }
}
