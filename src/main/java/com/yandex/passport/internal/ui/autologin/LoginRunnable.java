/*
 * Performs one password login with the saved credentials and publishes the outcome on the view
 * model's streams, using postValue so it may run off the main thread.
 */
package com.yandex.passport.internal.ui.autologin;

import org.json.JSONException;

import java.io.IOException;

final class LoginRunnable implements Runnable {
    private final AutoLoginRetryViewModel viewModel;

    private LoginRunnable(AutoLoginRetryViewModel autoLoginRetryViewModel) {
        this.viewModel = autoLoginRetryViewModel;
    }

    public static Runnable create(AutoLoginRetryViewModel autoLoginRetryViewModel) {
        return new LoginRunnable(autoLoginRetryViewModel);
    }

    @Override
    public final void run() {
        try {
            this.viewModel.loginResult.postValue(this.viewModel.loginInteractor.loginByPassword(this.viewModel.credentials.getEnvironment(), this.viewModel.credentials.getLogin(), this.viewModel.credentials.getPassword(), null, null, "autologin").getUid());
        } catch (JSONException | IOException e) {
            this.viewModel.reporter.reportError(e.getMessage());
            this.viewModel.retryVisible.postValue(Boolean.TRUE);
        } catch (Exception e) {
            this.viewModel.reporter.reportError(e.getMessage());
            this.viewModel.retryVisible.postValue(Boolean.FALSE);
        }
        // Loading is cleared after success and after every caught exception.
        this.viewModel.loading.postValue(Boolean.FALSE);
    }
}
