/*
 * Holds the fragment given to create, which is the only way to make one, and calls its onRetry on
 * each click of the button.
 */
package com.yandex.auth.loginsdk;

import android.view.View;

/**
 * The retry button of the permission screen's error view.
 */
final class RetryClickListener implements View.OnClickListener {
    private final SdkLoginFragment fragment;

    private RetryClickListener(SdkLoginFragment fragment) {
        this.fragment = fragment;
    }

    static RetryClickListener create(SdkLoginFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRetry();
    }
}
