/*
 * Holds the account repository, the Experiments store, the client config and the account cache;
 * the constructor only stores them.
 */
package com.yandex.passport.internal.experiments;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.network.auth.AccountRepository;

/**
 * Would refresh the experiments from the backend; the tree names no backend request for them, so
 * the flags stay as they were stored.
 */
public class ExperimentsHelper {
    private final AccountRepository accountRepository;
    private final Experiments experiments;
    private final ClientConfig clientConfig;
    private final AccountCache accountCache;

    /**
     * All four references are kept as given, without null checks.
     */
    public ExperimentsHelper(AccountRepository accountRepository, Experiments experiments, ClientConfig clientConfig,
                             AccountCache accountCache) {
        this.accountRepository = accountRepository;
        this.experiments = experiments;
        this.clientConfig = clientConfig;
        this.accountCache = accountCache;
    }
}
