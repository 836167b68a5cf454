/*
 * Bundles seven collaborators for push subscription into one object. Each is set once by the only
 * constructor and never reassigned. None is null-checked, so later users get exactly what the
 * caller passed.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.db.CoreBridge;
import com.yandex.passport.internal.network.auth.AccountRepository;

/**
 * What subscribing the accounts to the passport's pushes takes: the application's push token
 * source and the accounts' push subscriptions. The tree names no backend request for a
 * subscription, so none is sent.
 */
public class PushDependencies {
    private final Accounts.PushTokenProvider pushTokenProvider;
    private final Accounts accounts;
    private final CoreBridge coreBridge;
    private final AccountRetriever accountRetriever;
    private final AccountWriter accountWriter;
    private final AccountRepository accountRepository;
    private final ClientConfig clientConfig;

    /**
     * Stores every argument as given; a null is kept and only shows up where it is used.
     */
    public PushDependencies(Accounts.PushTokenProvider pushTokenProvider, Accounts accounts, CoreBridge coreBridge,
                            AccountRetriever accountRetriever, AccountWriter accountWriter,
                            AccountRepository accountRepository, ClientConfig clientConfig) {
        this.pushTokenProvider = pushTokenProvider;
        this.accounts = accounts;
        this.coreBridge = coreBridge;
        this.accountRetriever = accountRetriever;
        this.accountWriter = accountWriter;
        this.accountRepository = accountRepository;
        this.clientConfig = clientConfig;
    }
}
