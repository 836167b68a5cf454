package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.Observer;

/**
 * Shows progress and hides the retry layout while loading; 0 is VISIBLE and 8 is GONE.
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
        this.activity.progressView.setVisibility(booleanValue ? 0 : 8);
        this.activity.retryLayout.setVisibility(booleanValue ? 8 : 0);
    }
}
