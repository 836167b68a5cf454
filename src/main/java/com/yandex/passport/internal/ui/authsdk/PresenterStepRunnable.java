/*
 * Runnable that Requests.fromRunnable executes for AuthSdkPresenter.start. It advances the
 * presenter's states until one returns null.
 */
package com.yandex.passport.internal.ui.authsdk;

final class PresenterStepRunnable implements Runnable {

    private final AuthSdkPresenter presenter;

    private PresenterStepRunnable(AuthSdkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(AuthSdkPresenter presenter) {
        return new PresenterStepRunnable(presenter);
    }

    @Override
    public final void run() {
        AuthSdkPresenter.advanceStates(this.presenter);
    }
}
