/*
 * Signals that auto-login must be retried by opening the carried Intent, which getIntent returns
 * to whoever catches it.
 */
package com.yandex.passport.api.exception;

import android.content.Intent;

public class PassportAutoLoginRetryRequiredException extends PassportException {

    private final Intent intent;

    public PassportAutoLoginRetryRequiredException(Intent intent) {
        super("Opening Intent required");
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
