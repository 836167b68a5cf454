/*
 * Exposes the passport account API to host apps by forwarding each call to the passport content
 * provider through one PassportProviderClient. Most provider calls pack arguments into a Bundle,
 * invoke a ProviderContract method, turn an error result into an exception with ProviderResult,
 * and unpack AccountState objects from the returned Bundle. All public methods except
 * createAutoLoginRetryIntent first run the process check. Most of them also send any
 * RuntimeException to the Metrica reporter before rethrowing it; the SmartLock tryAutoLogin and
 * createAutoLoginRetryIntent do not. Checked exceptions pass through unreported. Suspicious data,
 * such as a blank token, is recorded as a separate analytics event.
 */
package com.yandex.passport.internal.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.R;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAutoLoginProperties;
import com.yandex.passport.api.PassportAutoLoginResult;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportLoginProperties;
import com.yandex.passport.api.PassportToken;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException;
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.api.internal.PassportInternalApi;
import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.AutoLoginRequest;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.FeatureFlags;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.account.AccountState;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.autologin.SmartLockAutoLogin;
import com.yandex.passport.internal.provider.PassportProviderClient;
import com.yandex.passport.internal.provider.ProviderContract;
import com.yandex.passport.internal.provider.ProviderResult;
import com.yandex.passport.internal.ui.AutoLoginActivity;
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity;
import com.yandex.passport.internal.ui.router.RouterActivity;
import com.yandex.passport.internal.util.AppUtils;
import com.yandex.passport.internal.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link PassportApi} that forwards calls to the passport content provider.
 */
public final class PassportApiImpl implements PassportApi, PassportInternalApi {
    /**
     * Single client for every provider call; it shares the reporter with this class.
     */
    private final PassportProviderClient providerClient;
    /**
     * Metrica reporter used both for rethrown RuntimeExceptions and for wrong-data events.
     */
    private final IReporterInternal reporter;
    /**
     * Set once in the constructor. It is true when the passport_process_name resource string is
     * blank.
     */
    private boolean isPassportProcess;

    public PassportApiImpl(Context context) {
        reporter = YandexMetricaInternal.getReporter(context, "YOUR_METRICA_API_KEY");

        // The process flag depends only on this resource string, so the same build always gives
        // the same answer.
        isPassportProcess = StringUtils2.isBlank(context.getResources().getString(R.string.passport_process_name));
        providerClient = new PassportProviderClient(context.getContentResolver(), context.getPackageName(), reporter, new DefaultHelper());
    }

    /**
     * Throws only when all three conditions hold: the provider is available, FeatureFlags.enabled
     * is false, and the process flag is false. If any one of them fails, the call goes on.
     */
    private void checkNotInPassportProcess() {
        if (AppUtils.isProviderAvailable() && !FeatureFlags.enabled && !isPassportProcess) {
            throw new RuntimeException("This method must not be called from ':passport' process");
        }
    }

    /**
     * Reports under the generic ERROR event name. Callers still rethrow, so reporting never
     * swallows the failure.
     */
    private void reportError(final RuntimeException e) {
        reporter.reportError(Events.ERROR.getName(), e);
    }

    /**
     * Records a WRONG_DATA_IN_PASSPORT_API event with the calling method's name and the uid as a
     * decimal string. For example, getToken on uid 42 with a blank token sends method_name
     * "getToken" and uid "42".
     */
    private void reportMethodEvent(String methodName, long uid) {
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("method_name", methodName);
        valueMap.put("uid", String.valueOf(uid));
        reporter.reportEvent(Events.ErrorEvent.WRONG_DATA_IN_PASSPORT_API.getName(), valueMap);
    }

    @Override
    public final PassportAccount getAccount(PassportUid uid) throws PassportAccountNotFoundException, PassportRuntimeUnknownException {
        checkNotInPassportProcess();

        try {
            // Converts the public PassportUid to the internal Uid2 before crossing the provider
            // boundary. createAutoLoginIntent and logout do the same.
            return providerClient.getAccountByUid(Uid2.fromPassportUid(uid));
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final PassportAccount getCurrentAccount() throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();

        try {
            return providerClient.getCurrentAccount();
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final List<PassportAccount> getAccounts(PassportFilter filter) throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();

        try {
            // The filter travels under the "passport-filter" key as a Parcelable. The cast assumes
            // AccountFilter implements Parcelable and fails with ClassCastException otherwise,
            // which is then reported and rethrown.
            AccountFilter accountFilter = AccountFilter.from(filter);
            ProviderContract.Method method = ProviderContract.Method.GetAccountsList;
            Bundle bundle = new Bundle();
            bundle.putParcelable("passport-filter", (Parcelable) accountFilter);
            Bundle result = providerClient.call(method, bundle);
            // Turns an error result from the provider into an exception before the Bundle is read
            // as an account list.
            ProviderResult.of(result).throwIfError();
            List<AccountState> accounts = AccountState.listFromBundle(result);
            // Copies into a new list because List<AccountState> cannot be returned as
            // List<PassportAccount> under Java generics, even though each element is a
            // PassportAccount. An empty provider list gives an empty result.
            List<PassportAccount> passportAccounts = new ArrayList<>(accounts.size());
            passportAccounts.addAll(accounts);
            return passportAccounts;
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final PassportToken getToken(PassportUid uid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportIOException, PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            PassportToken token = providerClient.getToken(Uid2.fromPassportUid(uid));
            // A token with a blank value counts as no authorization. It is logged as wrong data
            // and turned into PassportAccountNotAuthorizedException instead of being returned.
            if (StringUtils2.isBlank(token.getValue())) {
                reportMethodEvent("getToken", uid.getValue());
                throw new PassportAccountNotAuthorizedException();
            }
            return token;
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final void dropToken(String token) throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            // A blank token is only recorded, with uid 0 because no account is known here. The
            // drop request is still sent to the provider.
            if (StringUtils2.isBlank(token)) {
                reportMethodEvent("dropToken", 0);
            }
            providerClient.dropToken(token);
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final Intent createLoginIntent(Context context, PassportLoginProperties properties) {
        checkNotInPassportProcess();
        try {
            // Builds the login screen intent locally from a DomikSession. No provider call is
            // made, so only session conversion or intent creation can fail.
            return RouterActivity.createIntent(context, DomikSession.from(properties));
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final PassportAccount tryAutoLogin(PassportAutoLoginProperties properties) throws PassportAutoLoginImpossibleException, PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            Bundle bundle = AutoLoginRequest.from(properties).toBundle();
            Bundle result = providerClient.call(ProviderContract.Method.TryAutoLogin, bundle);
            // Maps a provider error to PassportAutoLoginImpossibleException, so callers get the
            // declared checked type instead of a generic failure.
            ProviderResult.of(result).withException(PassportAutoLoginImpossibleException.class).throwIfError();
            return AccountState.fromBundle(result);
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final PassportAutoLoginResult tryAutoLogin(Context context, PassportAutoLoginProperties properties) throws PassportAutoLoginImpossibleException, PassportRuntimeUnknownException, PassportAutoLoginRetryRequiredException {
        checkNotInPassportProcess();
        // Delegates the whole SmartLock flow and passes this instance back so that the flow can
        // call the other API methods. Exceptions here skip the reportError step.
        return new SmartLockAutoLogin(this, reporter).autoLogin(context, properties);
    }

    @Override
    public final Intent createAutoLoginIntent(Context context, PassportUid uid, PassportAutoLoginProperties properties) {
        checkNotInPassportProcess();
        try {
            // Packs both the internal uid and the auto-login request into the activity intent;
            // nothing is sent to the provider.
            return AutoLoginActivity.createIntent(context, Uid2.fromPassportUid(uid), AutoLoginRequest.from(properties));
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final void logout(PassportUid uid) throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            providerClient.logout(Uid2.fromPassportUid(uid));
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final PassportAccount authorizeByUserCredentials(UserCredentials credentials) throws PassportRuntimeUnknownException, PassportIOException {
        checkNotInPassportProcess();
        try {
            Bundle bundle = new Bundle();
            // Credentials are passed as a Parcelable under the "credentials" key. The provider's
            // I/O failures come back as PassportIOException through withIoException.
            bundle.putParcelable("credentials", credentials);
            Bundle result = providerClient.call(ProviderContract.Method.AuthorizeByUserCredentials, bundle);
            ProviderResult.of(result).withIoException(PassportIOException.class).throwIfError();
            return AccountState.fromBundle(result);
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final Intent createAutoLoginRetryIntent(Context context, AutoLoginRequest autoLoginRequest, UserCredentials credentials, boolean silent) {
        // Builds the retry screen intent without the process check and without error reporting.
        return AutoLoginRetryActivity.createIntent(context, autoLoginRequest, credentials, silent);
    }

    @Override
    public final boolean isAutoLoginFromSmartlockDisabled() throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            Bundle bundle = new Bundle();
            // The request carries no arguments, so an empty Bundle is sent.
            Bundle result = providerClient.call(ProviderContract.Method.IsAutoLoginFromSmartlockDisabled, bundle);
            ProviderResult.of(result).throwIfError();
            // Bundle.getBoolean returns false when the key is absent, so a result without
            // "is-auto-login-disabled" reads as enabled.
            return result.getBoolean("is-auto-login-disabled");
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }

    @Override
    public final void setAutoLoginFromSmartlockDisabled(boolean isDisabled) throws PassportRuntimeUnknownException {
        checkNotInPassportProcess();
        try {
            // Unlike the getter, this goes through a dedicated client method instead of a generic
            // provider call.
            providerClient.setAutoLoginFromSmartlockDisabled(isDisabled);
        } catch (RuntimeException e) {
            reportError(e);
            throw e;
        }
    }
}
