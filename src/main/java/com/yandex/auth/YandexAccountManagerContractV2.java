/*
 * Reduced account-manager API: a blocking token lookup by account name that reports failure
 * through AmException, an asynchronous lookup returning an AccountManagerFuture, and invalidation
 * of a token string.
 */
package com.yandex.auth;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import android.os.Handler;

import com.yandex.auth.exceptions.AmException;

public interface YandexAccountManagerContractV2 {

    /**
     * Blocking method, that can throw exceptions.
     * @param accountName - account name
     */
    String blockingGetAuthToken( String accountName ) throws AmException;

    AccountManagerFuture<Bundle> getAuthToken( final Account account, final AccountManagerCallback<Bundle> callback,
                                               Handler handler );

    void invalidateAuthToken( String token );
}
