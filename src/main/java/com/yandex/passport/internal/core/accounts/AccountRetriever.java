/*
 * Produces the current accounts snapshot: the updater's bootstrap runs first, then
 * AccountSynchronizer2 reconciles the accounts.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.helper.AccountsUpdater;

/**
 * Gives the accounts as they stand now: the system's accounts, restored from the passport's copy
 * when the system lost them, with the unreadable ones repaired, and the shared applications' accounts
 * taken over first (AccountsUpdater).
 */
public class AccountRetriever {
    private final AccountSynchronizer2 synchronizer;
    private final AccountsUpdater accountsUpdater;

    public AccountRetriever(AccountSynchronizer2 synchronizer, AccountsUpdater accountsUpdater) {
        this.synchronizer = synchronizer;
        this.accountsUpdater = accountsUpdater;
    }

    public AccountsSnapshot getAccountsSnapshot() {
        // The bootstrap runs before reconcile, so any accounts it takes over are already in place
        // when the snapshot is built.
        accountsUpdater.bootstrapIfNeeded();
        return synchronizer.reconcile();
    }
}
