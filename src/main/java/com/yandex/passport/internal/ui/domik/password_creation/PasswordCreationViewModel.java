/*
 * View model behind the password-creation screen. It exposes a validation action for the typed
 * password and a controller that performs registration, and registers both as interactions of the
 * base view model. The fragment calls startRegistration on passwordController. When registration
 * succeeds, the controller's callback passes the router, account and token to postResult.
 * getValidationState supplies the validation action required by the login/password listener
 * contract.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.PasswordCreationAction;
import com.yandex.passport.internal.viewmodel.PasswordCreationController;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment.DomikPasswordListener;

class PasswordCreationViewModel extends BaseDomikViewModel implements DomikPasswordListener {

    /**
     * Package-visible so PasswordCreationFragment can start registration on it directly.
     */
    final PasswordCreationController passwordController;

    private final PasswordCreationAction passwordState;

    PasswordCreationViewModel(@NonNull AuthRepository authRepository,
                              @NonNull AccountCache environment,
                              @NonNull AccountRepository accountNetwork) {
        super(environment);

        // Validation only needs the account repository; the auth repository is reserved for the
        // registration step.
        passwordState = registerInteraction(new PasswordCreationAction(accountNetwork));
        // Forwards a finished registration to the base view model's postResult, which publishes
        // the account and token as this screen's outcome.
        final PasswordCreationController.RegistrationCallback listener = new PasswordCreationController.RegistrationCallback() {
            @Override
            public void onRegistrationResult(@NonNull DomikRouterFactory domikRouterFactory, @NonNull MasterAccount masterAccount, @NonNull Token2 token2) {
                postResult(domikRouterFactory, masterAccount, token2);
            }
        };
        // errorHandler is inherited from the base view model, so registration failures are mapped
        // to error codes there rather than in this callback.
        passwordController = registerInteraction(new PasswordCreationController(
                authRepository,
                errorHandler,
                listener
        ));
    }

    @NonNull
    @Override
    public PasswordCreationAction getValidationState() {
        return passwordState;
    }
}
