/*
 * Defers SmsCodeInteractor.authorizePhonish with a fixed interactor and router factory, so the
 * call can be run later as a Runnable.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

final class RegistrationStepRunnable implements Runnable {
    private final SmsCodeInteractor viewModel;
    private final DomikRouterFactory properties;

    private RegistrationStepRunnable(SmsCodeInteractor viewModel, DomikRouterFactory properties) {
        this.viewModel = viewModel;
        this.properties = properties;
    }

    public static Runnable create(SmsCodeInteractor viewModel, DomikRouterFactory properties) {
        return new RegistrationStepRunnable(viewModel, properties);
    }

    @Override
    public void run() {
        // All the work and any error handling happen inside authorizePhonish.
        SmsCodeInteractor.authorizePhonish(viewModel, properties);
    }
}
