/*
 * Forwards a click on the accept button to AuthSdkFragment.acceptAccess. showContent attaches it
 * only after the consent content is shown, so accept cannot fire before there is a prompt.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {

    private final AuthSdkFragment fragment;

    private AcceptClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AuthSdkFragment fragment) {
        return new AcceptClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.acceptAccess(this.fragment);
    }
}
