/*
 * Copies in the accounts that other applications share, through the SSO bootstrapper, at most once
 * per account storage. The storage's bootstrapped flag records that the copy happened, and nothing
 * runs while account sharing is restricted.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.sso.AccountSharingRestriction;
import com.yandex.passport.internal.sso.SsoBootstrapper;

/**
 * Takes over the accounts of the applications that share theirs, once, before the accounts are
 * first read; not while account sharing is disabled.
 */
public class AccountsUpdater {
    private final Context context;
    private final AccountStorage accountStorage;
    private final SsoBootstrapper ssoBootstrapper;
    private final AccountSharingRestriction accountSharingRestriction;

    public AccountsUpdater(Context context, AccountStorage accountStorage, SsoBootstrapper ssoBootstrapper,
                           AccountSharingRestriction accountSharingRestriction) {
        this.context = context;
        this.accountStorage = accountStorage;
        this.ssoBootstrapper = ssoBootstrapper;
        this.accountSharingRestriction = accountSharingRestriction;
    }

    /**
     * Synchronized so that two concurrent callers can't both see the flag unset; the later caller
     * waits, then returns at the check.
     */
    public synchronized void bootstrapIfNeeded() {
        // Returning because sharing is disabled leaves the flag unset, so the bootstrap still runs
        // on the first call after sharing is allowed.
        if (accountStorage.isSsoBootstrapped() || accountSharingRestriction.isAccountSharingDisabled()) {
            return;
        }
        // The flag is set before bootstrap runs, so a bootstrap that throws is not tried again on
        // a later call.
        accountStorage.setSsoBootstrapped();
        ssoBootstrapper.bootstrap();
    }
}
