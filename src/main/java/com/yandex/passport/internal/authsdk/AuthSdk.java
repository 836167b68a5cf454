/*
 * Wraps an AccountRetriever, given at construction, as the account source for the sign-in SDK's
 * list of accounts.
 */
package com.yandex.passport.internal.authsdk;

import com.yandex.passport.internal.core.accounts.AccountRetriever;

/**
 * The accounts that the sign-in SDK's screen offers; the screen itself (ui.authsdk) asks the
 * backend for the permissions.
 */
public class AuthSdk {
    private final AccountRetriever accountRetriever;

    public AuthSdk(AccountRetriever accountRetriever) {
        this.accountRetriever = accountRetriever;
    }
}
