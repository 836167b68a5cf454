/*
 * Click handler for the captcha screen's next button; each click calls
 * CaptchaFragment.onSubmitClick, which reports the submit and sends the typed answer to the login
 * interactor.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private final CaptchaFragment fragment;

    private SubmitClickListener(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CaptchaFragment fragment) {
        return new SubmitClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment.onSubmitClick(this.fragment);
    }
}
