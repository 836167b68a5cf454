/*
 * Stores a freshly signed-in account and returns it as the accounts now hold it. The account is
 * written through AccountWriter and reconciled by AccountSynchronizer2. The stored copy, found by
 * uid, is then reported to AccountCache and returned.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;

/**
 * Stores an account that has just signed in and hands back the account as the system now holds
 * it.
 */
public class AccountIdProvider {
    private final AccountWriter accountWriter;
    private final AccountSynchronizer2 accountsRetriever;
    private final AccountCache accountCache;

    public AccountIdProvider(AccountWriter accountWriter, AccountSynchronizer2 accountsRetriever, AccountCache accountCache) {
        this.accountWriter = accountWriter;
        this.accountsRetriever = accountsRetriever;
        this.accountCache = accountCache;
    }

    /**
     * The source names where the sign-in started (a screen or an API call); the account's sign-in
     * is reported as a first one.
     */
    public MasterAccount authorize(MasterAccountImpl account, Events.EventBase flow, String source) throws InternalException {
        accountWriter.writeAccount(account, flow);
        // The result comes from a fresh reconcile rather than from the argument, so callers get
        // the account as it is stored.
        MasterAccount stored = accountsRetriever.reconcile().findByUid(account.getUid());
        // If the account is missing after the write, the method throws InternalException and
        // reports no success.
        if (stored == null) {
            throw new InternalException();
        }
        accountCache.reportAuthSuccess(stored, false);
        return stored;
    }
}
