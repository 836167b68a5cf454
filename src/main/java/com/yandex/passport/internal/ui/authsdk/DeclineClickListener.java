/*
 * Forwards a decline-button click to AuthSdkFragment.declineAccess, which ends the flow with
 * access denied and reports the decline. onCreateView attaches it.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

final class DeclineClickListener implements View.OnClickListener {

    private final AuthSdkFragment fragment;

    private DeclineClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AuthSdkFragment fragment) {
        return new DeclineClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.declineAccess(this.fragment);
    }
}
