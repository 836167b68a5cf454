/*
 * Reacts to the view model's loading stream so that exactly one of the progress view and the retry
 * layout is visible at a time.
 */
package com.yandex.passport.internal.ui.autologin;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Shows progress and hides the retry layout while loading.
 */
final class LoadingObserver implements Observer {
    private final AutoLoginRetryActivity activity;

    private LoadingObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static Observer create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new LoadingObserver(autoLoginRetryActivity);
    }

    @Override
    public final void onChanged(Object value) {
        boolean loading = ((Boolean) value).booleanValue();
        // GONE rather than INVISIBLE, so the hidden view takes no space in the bottom-aligned,
        // wrap-content window.
        this.activity.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.activity.retryLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
