/*
 * Holds the fragment given to create, which is the only way to make one, and forwards each click,
 * with that fragment, to SdkLoginFragment.onDeclineClicked.
 */
package com.yandex.auth.loginsdk;

import android.view.View;

/**
 * The decline button of the permission screen.
 */
final class DeclineClickListener implements View.OnClickListener {
    private final SdkLoginFragment fragment;

    private DeclineClickListener(SdkLoginFragment fragment) {
        this.fragment = fragment;
    }

    static DeclineClickListener create(SdkLoginFragment fragment) {
        return new DeclineClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        SdkLoginFragment.onDeclineClicked(fragment);
    }
}
