/*
 * Synchronizes one account in two steps. First it obtains an up-to-date MasterAccountImpl: a
 * LiteAccount is upgraded through AuthConfig, and a full account is refreshed by CoreSettings.
 * Then it passes that account, with a fresh snapshot from AccountRetriever, to LinkageRefresher.
 * Network, parsing and server errors reach the caller unchanged, and the linkage step is skipped
 * when an earlier step throws.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.LiteAccount;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Brings one account up to date: a legacy account is upgraded to a full one, a full one gets its
 * user info reloaded (when stale, or always when forced) and then its linkage refreshed.
 */
public class AuthCore {
    private final String packageName;
    private final CoreComponent coreComponent;
    private final CoreSettings coreSettings;
    private final AuthConfig authConfig;
    private final CoreStore coreStore;
    private final LinkageRefresher linkageRefresher;
    private final AccountRetriever accountRetriever;

    public AuthCore(String packageName, CoreComponent coreComponent, CoreSettings coreSettings, AuthConfig authConfig,
                    CoreStore coreStore, LinkageRefresher linkageRefresher, AccountRetriever accountRetriever) {
        this.packageName = packageName;
        this.coreComponent = coreComponent;
        this.coreSettings = coreSettings;
        this.authConfig = authConfig;
        this.coreStore = coreStore;
        this.linkageRefresher = linkageRefresher;
        this.accountRetriever = accountRetriever;
    }

    public void synchronize(MasterAccount account, boolean force)
            throws MissingValueException, IOException, JSONException, ServerResponseException {
        MasterAccountImpl masterAccount;
        if (account instanceof LiteAccount) {
            // The upgrade is tagged with the SYNCHRONIZATION event, as the refresh below is.
            masterAccount = authConfig.upgradeLegacyAccount((LiteAccount) account, Events.Core.SYNCHRONIZATION);
        } else if (account instanceof MasterAccountImpl) {
            masterAccount = (MasterAccountImpl) account;
            MasterAccountImpl refreshed = coreSettings.refreshIfNecessary(masterAccount, force, Events.Core.SYNCHRONIZATION);
            // A null result from refreshIfNecessary keeps the account as it was, so the linkage is
            // still refreshed when no reload happened.
            if (refreshed != null) {
                masterAccount = refreshed;
            }
        } else {
            // Any other kind of MasterAccount is left alone: it gets no upgrade, no refresh and no
            // linkage refresh.
            return;
        }
        // The snapshot is taken after the upgrade or refresh, so it reflects what those steps
        // wrote.
        linkageRefresher.refreshLinkage(accountRetriever.getAccountsSnapshot(), masterAccount);
    }
}
