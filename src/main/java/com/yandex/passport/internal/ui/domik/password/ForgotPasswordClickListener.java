/*
 * Click listener that calls PasswordFragment.openPasswordRestore with the bound fragment on every
 * click. The clicked view is ignored, so one instance can serve any view.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener {
    private final PasswordFragment fragment;

    private ForgotPasswordClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PasswordFragment fragment) {
        return new ForgotPasswordClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        PasswordFragment.openPasswordRestore(fragment);
    }
}
