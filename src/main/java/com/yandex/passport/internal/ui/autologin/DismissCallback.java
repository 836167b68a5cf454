package com.yandex.passport.internal.ui.autologin;

import kotlin.jvm.functions.Function0;

/**
 * Closes the retry activity with result code 0 (RESULT_CANCELED) when the timeout runs out.
 */
final class DismissCallback implements Function0 {
    private final AutoLoginRetryActivity activity;

    private DismissCallback(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static Function0 create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new DismissCallback(autoLoginRetryActivity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        activity.setResult(0);
        activity.finish();
        return null;
    }
}
