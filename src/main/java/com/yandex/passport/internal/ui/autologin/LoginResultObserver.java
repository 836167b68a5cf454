package com.yandex.passport.internal.ui.autologin;

import android.content.Intent;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.LoginResult;
import com.yandex.passport.internal.Uid;
import com.yandex.passport.internal.ui.livedata.EventObserver;

/**
 * On login success, records the event and returns the uid in a LoginResult with RESULT_OK (-1).
 */
final class LoginResultObserver implements EventObserver {
    private final AutoLoginRetryActivity activity;

    private LoginResultObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static EventObserver create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new LoginResultObserver(autoLoginRetryActivity);
    }

    @Override // com.yandex.passport.internal.ui.event.EventObserver
    public final void onChanged(Object obj) {
        Uid uid = (Uid) obj;
        this.activity.eventReporter.analyticsTracker.trackEvent(com.yandex.passport.internal.analytics.Events.AutoLogin.Retry.SUCCESS, new ArrayMap());
        Intent intent = new Intent();
        intent.putExtras(LoginResult.fromUid(uid).toBundle());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
