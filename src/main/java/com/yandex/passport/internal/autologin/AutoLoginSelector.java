/*
 * Chooses the account for an automatic login from a list of candidates, and forgets the stored
 * current account once the account list no longer holds it. select reads the auto-login switch and
 * the current uid from AccountStorage. It then proves through TokenProvider that a token can be
 * had before it returns the account. onAccountsChanged keeps that stored current uid in step with
 * the accounts, so a later select never prefers an account that is gone.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.api.PassportAutoLoginMode;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.db.AccountStorage;

import java.util.List;

/**
 * Picks the account that an automatic login signs in with: none while auto login is switched off
 * or when the mode asks for exactly one account and there are more; otherwise the current account
 * when it is among them, else the first one, as long as a token can be had for it.
 */
public class AutoLoginSelector {
    private final TokenProvider tokenProvider;
    private final AccountStorage accountStorage;
    private final Accounts accounts;

    public AutoLoginSelector(TokenProvider tokenProvider, AccountStorage accountStorage, Accounts accounts) {
        this.tokenProvider = tokenProvider;
        this.accountStorage = accountStorage;
        this.accounts = accounts;
    }

    public MasterAccount select(PassportAutoLoginMode mode, List<MasterAccount> candidates) {
        // An empty list returns null here, before get(0) below could throw.
        if (!accountStorage.isAutoLoginEnabled() || candidates.isEmpty()) {
            return null;
        }
        if (mode == PassportAutoLoginMode.EXACTLY_ONE_ACCOUNT && candidates.size() != 1) {
            return null;
        }
        // The first candidate is the fallback, and the loop replaces it with the account whose uid
        // equals the stored current one. Example: with candidates A and B and current uid B, the
        // result is B. With no current uid (null), equals is false by its contract, so A stays.
        MasterAccount candidate = candidates.get(0);
        Uid2 currentUid = accountStorage.getCurrentUid();
        for (MasterAccount account : candidates) {
            if (account.getUid().equals(currentUid)) {
                candidate = account;
                break;
            }
        }
        // Without credentials for the account's environment no token can be asked for, so null is
        // returned.
        ClientCredentials credentials = accounts.credentialsFor(candidate.getUid().environment);
        if (credentials == null) {
            return null;
        }
        // The token itself is dropped, because the call only proves that one can be had. Any
        // exception, checked or unchecked, becomes a null result instead of propagating.
        try {
            tokenProvider.getToken(candidate, credentials, accounts);
        } catch (Exception e) {
            return null;
        }
        return candidate;
    }

    /**
     * The current account is forgotten once it is no longer among the accounts.
     */
    public void onAccountsChanged(List<MasterAccount> users) {
        // With no stored current account there is nothing to forget.
        Uid2 currentUid = accountStorage.getCurrentUid();
        if (currentUid == null) {
            return;
        }
        for (MasterAccount account : users) {
            if (account.getUid().equals(currentUid)) {
                return;
            }
        }
        // Reached only when no account in users has the current uid, which includes an empty users
        // list.
        accountStorage.clearCurrentAccount();
    }
}
