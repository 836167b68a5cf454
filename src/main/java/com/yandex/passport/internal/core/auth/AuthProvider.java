/*
 * Groups a Context, an AccountRetriever and a TokenProvider, which the constructor stores as
 * given.
 */
package com.yandex.passport.internal.core.auth;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.token.TokenProvider;

/**
 * The passport's side of the system's account authenticator: the accounts and their tokens.
 * Nothing registers an authenticator service for it in this build.
 */
public class AuthProvider {
    private final Context context;
    private final AccountRetriever accountRetriever;
    private final TokenProvider tokenProvider;

    /**
     * The references are kept exactly as passed; a null argument is not rejected here and would
     * surface only when a field is used.
     */
    public AuthProvider(Context context, AccountRetriever accountRetriever, TokenProvider tokenProvider) {
        this.context = context;
        this.accountRetriever = accountRetriever;
        this.tokenProvider = tokenProvider;
    }
}
