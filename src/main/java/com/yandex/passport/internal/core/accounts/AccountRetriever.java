package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountsSnapshot;

/**
 * Gives the accounts as they stand now: the system's accounts, restored from the passport's copy
 * when the system lost them, with the unreadable ones repaired.
 */
public class AccountRetriever {
    private final AccountSynchronizer2 synchronizer;

    public AccountRetriever(AccountSynchronizer2 synchronizer) {
        this.synchronizer = synchronizer;
    }

    public AccountsSnapshot getAccountsSnapshot() {
        return synchronizer.reconcile();
    }
}
