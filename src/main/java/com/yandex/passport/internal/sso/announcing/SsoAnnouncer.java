/*
 * Two sync entry points share the injected collaborators. The per-package sync takes a package
 * name and a trigger and always throws IllegalStateException naming both. The list sync stamps
 * each local account's last action through AccountLastActionHelper, unless
 * AccountSharingRestriction says sharing is disabled.
 */
package com.yandex.passport.internal.sso.announcing;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.sso.AccountSharingRestriction;

import java.util.List;

/**
 * Keeps this application's accounts in step with the applications that share theirs: records when
 * each local account was last signed in or out, and takes the other applications' accounts.
 */
public class SsoAnnouncer {

    /** What started a sync. */
    public enum SyncTrigger {
        /**
         * The trigger's name appears in the exception message of the per-package sync.
         */
        BOOTSTRAP, BACKUP
    }

    private final AccountIdProvider accountAuthorizer;
    private final AccountSynchronizer accountSynchronizer;
    private final AccountSynchronizer2 accountsRetriever;
    private final AccountLastActionHelper accountLastActionHelper;
    private final AccountSharingRestriction accountSharingRestriction;
    private final AccountCache accountCache;

    public SsoAnnouncer(AccountIdProvider accountAuthorizer, AccountSynchronizer accountSynchronizer,
                        AccountSynchronizer2 accountsRetriever, AccountLastActionHelper accountLastActionHelper,
                        AccountSharingRestriction accountSharingRestriction, AccountCache accountCache) {
        this.accountAuthorizer = accountAuthorizer;
        this.accountSynchronizer = accountSynchronizer;
        this.accountsRetriever = accountsRetriever;
        this.accountLastActionHelper = accountLastActionHelper;
        this.accountSharingRestriction = accountSharingRestriction;
        this.accountCache = accountCache;
    }

    /**
     * Takes the accounts of the application with this package. The other application hands its
     * accounts over through its own passport provider, which answers no such call in this build,
     * so this fails; callers move on to the next application.
     */
    public void sync(String packageName, SyncTrigger trigger) {
        // For example, package "com.example.app" with BOOTSTRAP gives "No accounts exchange with
        // com.example.app (BOOTSTRAP)".
        throw new IllegalStateException("No accounts exchange with " + packageName + " (" + trigger + ")");
    }

    /**
     * Records the local accounts' last actions, which the other applications compare theirs with.
     */
    public void sync(List<MasterAccount> accounts) {
        // When sharing is disabled, no account gets its last action recorded, whatever the list
        // holds.
        if (accountSharingRestriction.isAccountSharingDisabled()) {
            return;
        }
        // An empty list records nothing, and a null list throws NullPointerException.
        for (MasterAccount account : accounts) {
            // updateLastAction takes the concrete type, so only MasterAccountImpl instances are
            // recorded. Other MasterAccount types are skipped without notice.
            if (account instanceof MasterAccountImpl) {
                accountLastActionHelper.updateLastAction((MasterAccountImpl) account);
            }
        }
    }
}
