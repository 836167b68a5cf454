/*
 * Each operation asks AmHelper for a fresh contract built from the process-wide context and the
 * stored config. It then forwards the call, passing that config where the contract takes one.
 * Because the context comes from AppContextProvider, init must already have run, or every call
 * throws IllegalStateException.
 */
package com.yandex.auth.v2.impl;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import android.os.Handler;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmHelper;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.YandexAccountManagerContractV2;
import com.yandex.auth.exceptions.AccountNotFoundException;
import com.yandex.auth.exceptions.AmException;
import com.yandex.auth.util.AppContextProvider;

/**
 * The token operations of the contract with the config fixed at creation.
 */
public class YandexAccountManagerV2Impl implements YandexAccountManagerContractV2 {
    private final AmConfig config;

    public YandexAccountManagerV2Impl(AmConfig config) {
        this.config = config;
    }

    private YandexAccountManagerContract contract() {
        return AmHelper.createContract(AppContextProvider.getInstance(), config);
    }

    /**
     * Failures of the request come as an AmException with their message.
     */
    @Override
    public String blockingGetAuthToken(String accountName) throws AmException {
        // Looks the account up by name first, so an unknown name fails without a token request.
        // That exception is thrown outside the try, so it reaches the caller unwrapped.
        YandexAccount account = contract().getAccount(accountName);
        if (account == null) {
            throw new AccountNotFoundException("No account " + accountName);
        }
        try {
            return contract().blockingGetAuthToken(account, config);
        } catch (Exception e) {
            // Any failure becomes an AmException whose message is String.valueOf(e), the
            // exception's class name and message; only that text is passed on.
            throw new AmException(String.valueOf(e));
        }
    }

    @Override
    public AccountManagerFuture<Bundle> getAuthToken(Account account, AccountManagerCallback<Bundle> callback, Handler handler) {
        return contract().getAuthToken(account, callback, config, handler);
    }

    @Override
    public void invalidateAuthToken(String token) {
        contract().invalidateAuthToken(token);
    }
}
