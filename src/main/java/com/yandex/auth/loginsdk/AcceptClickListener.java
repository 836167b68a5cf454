/*
 * Holds the fragment it was created for and forwards each click of the button, with that fragment,
 * to SdkLoginFragment.onAcceptClicked; instances come only from create.
 */
package com.yandex.auth.loginsdk;

import android.view.View;

/**
 * The accept button of the permission screen.
 */
final class AcceptClickListener implements View.OnClickListener {
    private final SdkLoginFragment fragment;

    private AcceptClickListener(SdkLoginFragment fragment) {
        this.fragment = fragment;
    }

    static AcceptClickListener create(SdkLoginFragment fragment) {
        return new AcceptClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        SdkLoginFragment.onAcceptClicked(fragment);
    }
}
