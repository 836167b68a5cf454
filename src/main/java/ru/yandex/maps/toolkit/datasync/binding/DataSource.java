package ru.yandex.maps.toolkit.datasync.binding;

import com.yandex.runtime.auth.Account;

/**
 * Data source bound to an account. DataSource has initially no account and recreates
 * everything when the data source account changes.
 */
public abstract class DataSource {
    public Account account;
    public boolean bound = false;

    /**
     * Sets account to the source. Resets itself if account changes. Doesn't do anything if
     * an account with the same uid is already bound.
     */
    public final void setAccount(Account newAccount) {
        if (bound) {
            String newAccountId = newAccount == null ? null : newAccount.uid();
            String currentAccountId = account == null ? null : account.uid();
            // Uids are compared, not Account objects, so a new Account instance for the same user
            // keeps the current state. Two null accounts also count as equal once bound.
            if (newAccountId == null ? currentAccountId == null : newAccountId.equals(currentAccountId)) {
                return;
            }
        }
        // Reset runs before the new account is stored, so onReset always sees the old state torn
        // down first.
        reset();
        account = newAccount;
        bound = true;
        onAccountChanged(newAccount);
    }

    /**
     * Resets account and everything that depends on it.
     */
    public final void reset() {
        account = null;
        bound = false;
        onReset();
    }

    protected abstract void onAccountChanged(Account account);

    protected abstract void onReset();

    /**
     * A bound source with a null account is still detached.
     */
    public final boolean isDetached() {
        return account == null;
    }

}
