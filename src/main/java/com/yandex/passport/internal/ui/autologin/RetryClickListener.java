/*
 * Handles the retry button by error kind. A temporary error repeats the login in place through
 * LoginRunnable. Any other error opens RouterActivity prefilled with the credentials and the
 * request's account filter. Every click is recorded as RETRY_CLICK first.
 */
package com.yandex.passport.internal.ui.autologin;

import android.view.View;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.ui.router.RouterActivity;

final class RetryClickListener implements View.OnClickListener {
    private final AutoLoginRetryActivity activity;

    private RetryClickListener(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static View.OnClickListener create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new RetryClickListener(autoLoginRetryActivity);
    }

    @Override
    public final void onClick(View view) {
        this.activity.eventReporter.tracker.reportEvent(Events.Auth2.Autologin.RETRY_CLICK, new ArrayMap());
        if (this.activity.isErrorTemporary) {
            AutoLoginRetryViewModel viewModel = this.activity.viewModel;
            // Loading is set before the request starts, so the progress view is up before any
            // result can clear it.
            viewModel.loading.setValue(Boolean.TRUE);
            viewModel.trackCanceller(Requests.fromRunnable(LoginRunnable.create(viewModel)));
            return;
        }
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder().setFilter(this.activity.properties.filter);
        builder.userCredentials = this.activity.credentials;
        // Request code 1 marks this launch; onActivityResult forwards its result and finishes.
        this.activity.startActivityForResult(RouterActivity.createIntent(this.activity, builder.build()), 1);
        // Hides the retry controls while the login screen is open.
        this.activity.retryLayout.setVisibility(View.GONE);
    }
}
