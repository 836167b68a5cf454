/*
 * Wraps a call to PasswordCreationController.register with a fixed controller and router factory,
 * so the call can be run later as a Runnable.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

final class LoginStepRunnable implements Runnable {
    private final PasswordCreationController viewModel;
    private final DomikRouterFactory properties;

    private LoginStepRunnable(PasswordCreationController viewModel, DomikRouterFactory properties) {
        this.viewModel = viewModel;
        this.properties = properties;
    }

    public static Runnable create(PasswordCreationController viewModel, DomikRouterFactory properties) {
        return new LoginStepRunnable(viewModel, properties);
    }

    @Override
    public void run() {
        // All the work happens in register; this runnable adds no error handling of its own.
        PasswordCreationController.register(viewModel, properties);
    }
}
