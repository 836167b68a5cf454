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

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.activity.progressView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        this.activity.retryLayout.setVisibility(booleanValue ? View.GONE : View.VISIBLE);
    }
}
