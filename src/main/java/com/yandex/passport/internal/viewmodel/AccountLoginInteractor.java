/*
 * Runs a password login off the calling thread and reports the outcome to an AccountLoginListener.
 * login or loginWithCredentials sets loading to true and dispatches an AccountLoginRunnable, which
 * calls back into doLogin. doLogin asks the auth client for a token with the track id, password
 * and optional captcha answer, then hands the token to AuthRepository.authorize. Failures are
 * sorted by exception type into confirmation, re-login or generic error callbacks.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.AuthRequests;
import com.yandex.passport.internal.network.error.ErrorResponseException;
import com.yandex.passport.internal.network.error.ServerException;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;

public class AccountLoginInteractor extends com.yandex.passport.internal.viewmodel.Interaction {
    private static final String TAG = "c";
    final AuthRepository authRepository;
    final DomikErrors errorFormatter;
    final AccountLoginListener listener;

    public AccountLoginInteractor(final AuthRepository authRepository, final DomikErrors errorFormatter, final AccountLoginListener listener) {
        this.authRepository = authRepository;
        this.errorFormatter = errorFormatter;
        this.listener = listener;
    }

    /**
     * Static so that AccountLoginRunnable can call it with the interactor passed explicitly. On
     * success it does not reset loading; that is left to whatever handles onLoggedIn.
     */
    static void doLogin(final AccountLoginInteractor accountLoginInteractor, final DomikResult domikResult, final String captchaAnswer, final boolean isReload) {
        try {
            final AuthRepository authRepository = accountLoginInteractor.authRepository;
            final Environment environment = domikResult.getEnvironment();
            final String trackId = domikResult.getTrackId();
            final String password = domikResult.getPassword();
            final String source = domikResult.source;
            final boolean finishRegistration = domikResult.properties.isRegistrationOnlyRequired;
            // Client credentials and the auth client are both chosen by the result's environment,
            // so the token request goes to the backend matching that environment.
            final ClientCredentials clientCredentials = AuthRepository.getClientCredentials(authRepository.credentialsProvider, environment);
            final ApiContext authClient = authRepository.accountRepository.getAuthClient(environment);
            final String clientId = clientCredentials.getClientId();
            // The token is requested first, with source and the registration-only flag, and then
            // passed to authorize, which records a LOGIN_TO_ACCOUNT event. The listener sees the
            // master account and token only after both succeed.
            final AuthRepository.LoginResult authResult = authRepository.authorize(environment,
                    authClient.requestToken(AuthRequests.createPasswordRequest(authClient, trackId, password, captchaAnswer, clientId), source, finishRegistration),
                    Events.LocalEvent.LOGIN_TO_ACCOUNT, null);
            accountLoginInteractor.listener.onLoggedIn(domikResult, authResult.masterAccount, authResult.token);
        }
        catch (Exception ex) {
            // Loading is cleared on every failure path before the listener is called.
            accountLoginInteractor.loading.postValue(false);
            // The error code is computed for every exception but is used only in the final generic
            // branch.
            final ErrorCode errorCode = accountLoginInteractor.errorFormatter.exceptionToErrorCode(ex);
            // ErrorResponseException is checked first, so an exception that matches both types
            // goes to confirmation. Its details are handed over as the listener's captchaUrl
            // argument, together with the caller's reload flag.
            if (ex instanceof ErrorResponseException) {
                accountLoginInteractor.listener.onConfirmationRequired(domikResult, ((ErrorResponseException)ex).details, isReload);
            }
            else if (ex instanceof ServerException) {
                accountLoginInteractor.listener.onLoginRequired(domikResult);
            }
            else {
                accountLoginInteractor.listener.onError(domikResult, errorCode);
            }
        }
    }

    public final void login(final DomikResult domikResult) {
        // A plain login sends no captcha answer and is not a reload.
        this.loginWithCredentials(domikResult, null, false);
    }

    public final void loginWithCredentials(final DomikResult domikResult, final String captchaAnswer, final boolean isReload) {
        // Loading is posted before dispatch, so observers see it before the background step can
        // clear it.
        this.loading.postValue(true);
        this.dispatch(Requests.fromRunnable(AccountLoginRunnable.create(this, domikResult, captchaAnswer, isReload)));
    }

    public interface AccountLoginListener
    {
        void onLoginRequired(final DomikResult result);

        void onConfirmationRequired(final DomikResult result, final String captchaUrl, final boolean reload);

        void onLoggedIn(final DomikResult result, final MasterAccount account, final Token2 token);

        void onError(final DomikResult result, final ErrorCode errorCode);
    }
}
