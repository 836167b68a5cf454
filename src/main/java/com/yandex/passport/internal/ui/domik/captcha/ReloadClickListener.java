/*
 * Click handler for the captcha reload button; each click calls CaptchaFragment.onReloadClick,
 * which repeats the login with no answer and the reload flag set.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final CaptchaFragment fragment;

    private ReloadClickListener(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CaptchaFragment fragment) {
        return new ReloadClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment.onReloadClick(this.fragment);
    }
}
