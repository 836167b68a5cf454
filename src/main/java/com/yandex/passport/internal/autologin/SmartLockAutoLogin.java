/*
 * Attempts auto-login through the Passport API and, when no stored account matches the filter,
 * falls back to Google Smart Lock. It connects a GoogleApiClient, fetches a saved id and password,
 * signs in with them and then runs auto-login again. Start and failure events are reported around
 * the whole flow. Each blocking step waits on a CountDownLatch for at most five seconds. A flag
 * kept by the internal API stops Smart Lock from being used a second time.
 */
package com.yandex.passport.internal.autologin;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAutoLoginProperties;
import com.yandex.passport.api.PassportSocial;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.api.internal.PassportInternalApi;
import com.yandex.passport.internal.AutoLoginRequest;
import com.yandex.passport.internal.AutoLoginResult;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.analytics.Events;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SmartLockAutoLogin {
    private static final String TAG = "a";

    private final PassportInternalApi internalApi;
    private final IReporterInternal reporter;

    public SmartLockAutoLogin(PassportApi passportApi, IReporterInternal reporter) {
        internalApi = (PassportInternalApi) passportApi;
        this.reporter = reporter;
    }

    /**
     * Reports the start and then, for any of the three declared exceptions, reports the failure
     * with its message before rethrowing the same exception unchanged.
     */
    public final AutoLoginResult autoLogin(Context context, PassportAutoLoginProperties properties) throws PassportAutoLoginImpossibleException, PassportAutoLoginRetryRequiredException, PassportRuntimeUnknownException {
        try {
            reporter.reportEvent(Events.Auth2.Autologin.START_WITH_SMARTLOCK.getName());
            return doAutoLogin(context, properties);
        } catch (PassportAutoLoginImpossibleException | PassportAutoLoginRetryRequiredException | PassportRuntimeUnknownException e) {
            reporter.reportEvent(Events.Auth2.Autologin.FAILED_WITH_SMARTLOCK.getName(), e.getMessage());
            throw e;
        }
    }

    private AutoLoginResult doAutoLogin(Context context, PassportAutoLoginProperties properties) throws PassportAutoLoginImpossibleException, PassportAutoLoginRetryRequiredException, PassportRuntimeUnknownException {
        try {
            // On the direct path a matching stored account is returned with the result's flag set
            // to true.
            PassportAccount result = internalApi.tryAutoLogin(properties);
            return new AutoLoginResult(result, true);
        } catch (PassportAutoLoginImpossibleException e) {
            Logger2.debug(TAG, "Can't auto login:", e);

            // Only this exact message leads on to Smart Lock; any other impossibility is rethrown
            // as it came.
            if (!"Accounts for auto login with provided filter not found".equals(e.getMessage())) {
                throw e;
            }

            // Once the flag has been set, later calls end here with the same not-found message
            // instead of asking Smart Lock again.
            if (internalApi.isAutoLoginFromSmartlockDisabled()) {
                throw new PassportAutoLoginImpossibleException("Accounts for auto login with provided filter not found");
            }

            if (!PassportSocial.isGooglePlayServicesAvailable(context)) {
                throw new PassportAutoLoginImpossibleException("Google play services not available");
            }

            GoogleApiClient connectGoogleApiClient = connectGoogleApiClient(context);
            // If the thread has been interrupted, the client is disconnected and the attempt fails
            // as impossible.
            checkNotInterrupted(connectGoogleApiClient);
            Credential credential;
            try {
                credential = requestCredential(connectGoogleApiClient);
            } catch (PassportAutoLoginImpossibleException requestException) {
                // The client is disconnected before the failure propagates, because nothing else
                // holds a reference to it.
                connectGoogleApiClient.disconnect();
                throw requestException;
            }
            // Smart Lock is not consulted again once credentials have been obtained from it
            internalApi.setAutoLoginFromSmartlockDisabled(true);

            // The check is repeated before sign-in, and the client is disconnected on both paths
            // before any network sign-in starts.
            checkNotInterrupted(connectGoogleApiClient);
            connectGoogleApiClient.disconnect();
            // The returned account is ignored; the result is instead obtained by running
            // tryAutoLogin again with the same properties.
            authorizeWithCredential(context, credential, AutoLoginRequest.from(properties));

            // The flag is false here, while it is true on the direct path, so the two outcomes can
            // be told apart.
            return new AutoLoginResult(internalApi.tryAutoLogin(properties), false);
        }
    }

    /**
     * isInterrupted reads the status without clearing it, so callers further up still see the
     * interrupt.
     */
    private static void checkNotInterrupted(GoogleApiClient apiClient) throws PassportAutoLoginImpossibleException {
        if (Thread.currentThread().isInterrupted()) {
            apiClient.disconnect();
            throw new PassportAutoLoginImpossibleException("Thread interrupted");
        }
    }

    private static Credential requestCredential(GoogleApiClient googleApiClient) throws PassportAutoLoginImpossibleException {
        // Only password credentials are requested, which matches the id and password check in the
        // callback.
        CredentialRequest build = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicReference atomicReference = new AtomicReference();
        Auth.CredentialsApi.request(googleApiClient, build).setResultCallback(CredentialResultCallback.create(atomicReference, countDownLatch));
        try {
            // Waits up to five seconds; if the callback has not run by then, the reference is
            // still null and the check below fails the request.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt during the wait is reported as the same failure as receiving no
            // credential.
            throw new PassportAutoLoginImpossibleException("Can't request credentials from smartlock");
        }
        Credential credential = (Credential) atomicReference.get();
        if (credential == null) {
            throw new PassportAutoLoginImpossibleException("Can't request credentials from smartlock");
        }
        return credential;
    }

    private GoogleApiClient connectGoogleApiClient(Context context) throws PassportAutoLoginImpossibleException {
        CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        final CountDownLatch latch = new CountDownLatch(1);
        // A suspension counts the latch down just like a successful connection, so either callback
        // ends the wait.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public final void onConnected(Bundle bundle) {
                countDown();
            }

            @Override
            public final void onConnectionSuspended(int cause) {
                countDown();
            }

            private void countDown() {
                latch.countDown();
            }
        }).addApi(Auth.CREDENTIALS_API, options).build();
        googleApiClient.connect();
        try {
            // Only an interrupt during this wait raises an error and reports the connect failure;
            // after a timeout the client is returned as it is.
            latch.await(5, TimeUnit.SECONDS);
            return googleApiClient;
        } catch (InterruptedException e) {
            reporter.reportEvent(Events.Auth2.Autologin.SMARTLOCK_CONNECT_FAILED.getName());
            throw new PassportAutoLoginImpossibleException("Can't connect to to play services");
        }
    }

    private PassportAccount authorizeWithCredential(Context context, Credential credential, AutoLoginRequest request) throws PassportAutoLoginRetryRequiredException {
        // The credentials pair the filter's primary environment with the Smart Lock id and
        // password, which the callback has already required to be non-null.
        UserCredentials credentials = new UserCredentials(request.filter.getPrimaryEnvironment(), credential.getId(), credential.getPassword());
        try {
            return internalApi.authorizeByUserCredentials(credentials);
        } catch (PassportIOException e) {
            // Both failures become a retry-required exception carrying an intent built from the
            // same request and credentials; the boolean is true for an I/O failure and false for
            // any other exception.
            throw new PassportAutoLoginRetryRequiredException(internalApi.createAutoLoginRetryIntent(context, request, credentials, true));
        } catch (Exception e) {
            throw new PassportAutoLoginRetryRequiredException(internalApi.createAutoLoginRetryIntent(context, request, credentials, false));
        }
    }
}
