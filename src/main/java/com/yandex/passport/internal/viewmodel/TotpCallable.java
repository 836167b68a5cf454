/*
 * Performs a TOTP sign-in for a track and returns the login result. It takes the client
 * credentials and auth client for the track's environment from the view model's AuthRepository,
 * requests a token built from the track id, login and client secret, then passes that token to
 * authorize.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.RfcOtpCallable;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.domik.DomikResult;

import java.util.concurrent.Callable;

final class TotpCallable implements Callable<AuthRepository.LoginResult> {
    private final TotpViewModel viewModel;
    private final DomikResult account;
    /**
     * Receives the second argument of TotpViewModel.submitTotp.
     */
    private final String login;

    private TotpCallable(TotpViewModel viewModel, DomikResult account, String login) {
        this.viewModel = viewModel;
        this.account = account;
        this.login = login;
    }

    public static Callable<AuthRepository.LoginResult> create(TotpViewModel viewModel, DomikResult account, String login) {
        return new TotpCallable(viewModel, account, login);
    }

    @Override
    public AuthRepository.LoginResult call() throws Exception {
        AuthRepository authRepository = viewModel.authRepository;
        Environment environment = account.getEnvironment();
        String trackId = account.getTrackId();
        // Credentials are looked up per environment, so each track uses the secret for its own
        // environment. The same environment also selects the auth client below.
        ClientCredentials clientCredentials = AuthRepository.getClientCredentials(authRepository.credentialsProvider, environment);
        ApiContext authClient = authRepository.accountRepository.getAuthClient(environment);
        String clientSecret = clientCredentials.getClientSecret();
        // The stored login value becomes RfcOtpCallable's login argument, with null in the next
        // slot. The token request is tagged "totp", and authorize records it under
        // AnalyticsEvents.AuthFlow.TOTP.
        return authRepository.authorize(
                environment,
                authClient.requestToken(
                        RfcOtpCallable.create(authClient, trackId, login, null, clientSecret),
                        "totp",
                        false),
                AnalyticsEvents.AuthFlow.TOTP,
                null
        );
    }
}
