/*
 * Success callback for the captcha image load: each delivered value is cast to Bitmap and handed
 * to CaptchaViewModel.onCaptchaLoaded with the stored view model.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import com.yandex.passport.internal.function.ValueConsumer;

final class BitmapConsumer implements ValueConsumer {
    private final CaptchaViewModel model;

    private BitmapConsumer(CaptchaViewModel model) {
        this.model = model;
    }

    public static ValueConsumer create(CaptchaViewModel model) {
        return new BitmapConsumer(model);
    }

    @Override
    public final void accept(Object value) {
        // onCaptchaLoaded uses setValue, so this callback must arrive on the main thread, which
        // the mainThread() step in loadCaptcha requests.
        CaptchaViewModel.onCaptchaLoaded(this.model, (Bitmap) value);
    }
}
