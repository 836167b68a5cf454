/*
 * Reaches the passport's content provider through a ContentClient built for the authority
 * "<packageName>.passport.provider". Each public method packs its arguments into a Bundle and
 * sends them through call(), which names the ProviderContract.Method. The same answer bundle
 * carries either the result or a serialized exception under KEY_EXCEPTION. ProviderResult, or a
 * manual check in getToken, rethrows that exception before the result is read back with
 * AccountState.fromBundle or Token2.fromBundle. A RemoteException is reported to the metrics
 * reporter and turned into an unchecked IllegalStateException.
 */
package com.yandex.passport.internal.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportToken;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.account.AccountState;
import com.yandex.passport.internal.analytics.Events;

/**
 * Calls the passport's provider, which runs in the passport's process, from the application's
 * other processes.
 */
public final class PassportProviderClient {
    private final ContentClient client;
    /**
     * Receives only the RemoteException reports made in call().
     */
    private final IReporterInternal reporter;
    private final DefaultHelper clock;

    public PassportProviderClient(ContentResolver resolver, String packageName, IReporterInternal reporter, DefaultHelper clock) {
        this.client = ContentClient.ProviderFactory.create(resolver, Uri.parse("content://" + packageName + ".passport.provider"));
        this.reporter = reporter;
        this.clock = clock;
    }

    /**
     * Throws an IllegalStateException when the provider can't be reached.
     */
    public Bundle call(ProviderContract.Method method, Bundle arguments) {
        try {
            // Sends the enum constant's name() as the method string, so renaming a constant
            // changes what the provider receives; GetToken goes as "GetToken".
            Bundle result = client.call(method.name(), arguments);
            // A null answer is treated like an unreachable provider. An error answer, in contrast,
            // is a non-null bundle holding KEY_EXCEPTION.
            if (result == null) {
                throw new IllegalStateException("The passport's provider gave no answer to " + method);
            }
            return result;
        } catch (RemoteException e) {
            // Reported before wrapping, so callers only see an IllegalStateException whose cause
            // is the RemoteException.
            reporter.reportError(Events.Sso.CONTENT_PROVIDER_CLIENT_ERROR.getName(), e);
            throw new IllegalStateException(e);
        }
    }

    public PassportAccount getAccountByUid(Uid2 uid) throws PassportAccountNotFoundException {
        Bundle result = call(ProviderContract.Method.GetAccountByUid, uid.toBundle());
        // Naming PassportAccountNotFoundException lets it reach the caller as itself. Runtime
        // exceptions pass unchanged, and any other checked one arrives wrapped in
        // IllegalStateException.
        ProviderResult.of(result).withException(PassportAccountNotFoundException.class).throwIfError();
        // The account is read from the same bundle that carried the error slot.
        return AccountState.fromBundle(result);
    }

    /**
     * Null when no account is the current one.
     */
    public PassportAccount getCurrentAccount() {
        Bundle result = call(ProviderContract.Method.GetCurrentAccount, new Bundle());
        ProviderResult.of(result).throwIfError();
        // The presence of the "passport-account" key, not a flag, decides between an account and
        // null.
        return result.containsKey("passport-account") ? AccountState.fromBundle(result) : null;
    }

    public PassportToken getToken(Uid2 uid) throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportIOException {
        Bundle result = call(ProviderContract.Method.GetToken, uid.toBundle());
        // ProviderResult can pass on at most two named classes, so these four checked types are
        // rethrown here by hand. Anything else falls through to throwIfError below.
        Exception exception = (Exception) result.getSerializable(ProviderContract.KEY_EXCEPTION);
        if (exception instanceof PassportAccountNotFoundException) {
            throw (PassportAccountNotFoundException) exception;
        } else if (exception instanceof PassportAccountNotAuthorizedException) {
            throw (PassportAccountNotAuthorizedException) exception;
        } else if (exception instanceof PassportCredentialsNotFoundException) {
            throw (PassportCredentialsNotFoundException) exception;
        } else if (exception instanceof PassportIOException) {
            throw (PassportIOException) exception;
        }
        // Reached with no exception or an unlisted one. A runtime exception is rethrown as is; any
        // other becomes IllegalStateException.
        ProviderResult.of(result).throwIfError();
        return Token2.fromBundle(result);
    }

    public void dropToken(String token) {
        Bundle arguments = new Bundle();
        arguments.putString("token", token);
        // No class is named, so any checked exception from the provider arrives as
        // IllegalStateException.
        ProviderResult.of(call(ProviderContract.Method.DropToken, arguments)).throwIfError();
    }

    public void logout(Uid2 uid) {
        ProviderResult.of(call(ProviderContract.Method.Logout, uid.toBundle())).throwIfError();
    }

    public void setAutoLoginFromSmartlockDisabled(boolean disabled) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("is-auto-login-disabled", disabled);
        ProviderResult.of(call(ProviderContract.Method.SetAutoLoginFromSmartlockDisabled, arguments)).throwIfError();
    }
}
