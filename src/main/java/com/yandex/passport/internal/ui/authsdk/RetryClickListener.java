/*
 * Forwards a click on the error screen's retry button to AuthSdkFragment.retry. That restarts the
 * presenter's state machine from its current state.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final AuthSdkFragment fragment;

    private RetryClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AuthSdkFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.retry(this.fragment);
    }
}
