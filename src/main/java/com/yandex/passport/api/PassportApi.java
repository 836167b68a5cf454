/*
 * Defines the calls an application makes on the object from Passport.createPassportApi. Only the
 * two intent builders declare no exception; every other call declares
 * PassportRuntimeUnknownException beside its specific errors.
 */
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException;
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;

import java.util.List;

/**
 * What an application asks of the passport: its accounts, their tokens and the login screens.
 */
public interface PassportApi {

    PassportAccount getAccount(PassportUid uid) throws PassportAccountNotFoundException, PassportRuntimeUnknownException;

    PassportAccount getCurrentAccount() throws PassportRuntimeUnknownException;

    List<PassportAccount> getAccounts(PassportFilter filter) throws PassportRuntimeUnknownException;

    /**
     * Declares the most failures of any call here: missing account, unauthorized account, missing
     * client credentials, I/O and unknown errors.
     */
    PassportToken getToken(PassportUid uid)
            throws PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
            PassportCredentialsNotFoundException, PassportIOException, PassportRuntimeUnknownException;

    void dropToken(String token) throws PassportRuntimeUnknownException;

    Intent createLoginIntent(Context context, PassportLoginProperties properties);

    /**
     * Returns the account directly. The overload below also takes a Context and returns a result
     * saying whether the user must still confirm, and only that overload may demand a retry.
     */
    PassportAccount tryAutoLogin(PassportAutoLoginProperties properties)
            throws PassportAutoLoginImpossibleException, PassportRuntimeUnknownException;

    PassportAutoLoginResult tryAutoLogin(Context context, PassportAutoLoginProperties properties)
            throws PassportAutoLoginImpossibleException, PassportRuntimeUnknownException, PassportAutoLoginRetryRequiredException;

    Intent createAutoLoginIntent(Context context, PassportUid uid, PassportAutoLoginProperties properties);

    void logout(PassportUid uid) throws PassportRuntimeUnknownException;
}
