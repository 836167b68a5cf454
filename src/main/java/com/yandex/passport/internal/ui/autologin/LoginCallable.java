/*
 * Builds the retry view model when ViewModelFactory first needs it, taking the login repository
 * and analytics reporter from the app component.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.internal.di.component.AppComponent;

import java.util.concurrent.Callable;

final class LoginCallable implements Callable {
    private final AutoLoginRetryActivity activity;
    private final AppComponent component;

    private LoginCallable(AutoLoginRetryActivity autoLoginRetryActivity, AppComponent appComponent) {
        this.activity = autoLoginRetryActivity;
        this.component = appComponent;
    }

    public static Callable create(AutoLoginRetryActivity autoLoginRetryActivity, AppComponent appComponent) {
        return new LoginCallable(autoLoginRetryActivity, appComponent);
    }

    @Override
    public final Object call() throws Exception {
        // The credentials and error kind are read from the activity at call time, so onCreate must
        // set them before the view model is requested.
        return new AutoLoginRetryViewModel(this.component.getAuthRepository(), this.activity.credentials, this.activity.isErrorTemporary, this.component.getAccountCache());
    }
}
