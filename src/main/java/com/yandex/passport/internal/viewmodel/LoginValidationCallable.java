/*
 * Asks the backend to validate a login for a registration track and returns the parsed validation
 * errors. The auth client comes from the action's repository and matches the track's environment.
 * PasswordCreationAction treats a null result as a valid login.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.ui.domik.DomikTrack;

import java.util.concurrent.Callable;

final class LoginValidationCallable implements Callable {
    private final PasswordCreationAction viewModel;
    private final DomikTrack properties;
    private final String login;

    private LoginValidationCallable(PasswordCreationAction viewModel, DomikTrack properties, String login) {
        this.viewModel = viewModel;
        this.properties = properties;
        this.login = login;
    }

    public static Callable create(PasswordCreationAction viewModel, DomikTrack properties, String login) {
        return new LoginValidationCallable(viewModel, properties, login);
    }

    @Override
    public Object call() throws Exception {
        ApiContext authClient = viewModel.repository.getAuthClient(properties.getEnvironment());
        String trackId = properties.getTrackId();
        // The request sends the track id and the login to the login-validation path, and parsing
        // turns the response into the error value. Exceptions propagate to the subscriber's error
        // handler.
        return BackendClient.parseValidationErrors(authClient.execute(authClient.requestFactory.newRequest()
                .path("/1/bundle/validate/login/")
                .param("track_id", trackId)
                .param("login", login)
                .build()));
    }
}
