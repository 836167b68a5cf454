/*
 * Adapts the retry activity's timeout close into the Function0 form that DismissHelper invokes
 * when its timer fires.
 */
package com.yandex.passport.internal.ui.autologin;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Closes the retry activity with RESULT_CANCELED when the timeout runs out.
 */
final class DismissCallback implements Function0 {
    private final AutoLoginRetryActivity activity;

    private DismissCallback(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static Function0 create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new DismissCallback(autoLoginRetryActivity);
    }

    @Override
    public final Object invoke() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        // DismissHelper ignores the return value, so null is enough.
        return null;
    }
}
