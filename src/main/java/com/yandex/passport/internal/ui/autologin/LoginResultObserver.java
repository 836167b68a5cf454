/*
 * Finishes the retry screen after a successful login. It records RETRY_SUCCESS, returns RESULT_OK
 * with the logged-in uid packed into a LoginResultImpl bundle, and closes the activity. The
 * activity registers it with observeOnce.
 */
package com.yandex.passport.internal.ui.autologin;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.LoginResultImpl;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class LoginResultObserver implements EventObserver {
    private final AutoLoginRetryActivity activity;

    private LoginResultObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static EventObserver create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new LoginResultObserver(autoLoginRetryActivity);
    }

    @Override
    public final void onChanged(Object value) {
        Uid2 uid = (Uid2) value;
        this.activity.eventReporter.tracker.reportEvent(Events.Auth2.Autologin.RETRY_SUCCESS, new ArrayMap());
        Intent intent = new Intent();
        // The result extras are the bundle form of a login result built from the uid alone.
        intent.putExtras(LoginResultImpl.fromUid(uid).toBundle());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
