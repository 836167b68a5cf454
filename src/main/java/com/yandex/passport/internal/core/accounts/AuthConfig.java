/*
 * Upgrades a legacy LiteAccount to a MasterAccountImpl by fetching its user info with the master
 * token and writing the result through the AccountWriter. The AccountRepository supplies the
 * network client for the account's environment.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.Account;

import com.yandex.passport.internal.LiteAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.UserInfo2;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;

import org.json.JSONException;

public class AuthConfig {

    private static final String TAG = "p";

    private final AccountRepository tokenStore;

    private final AccountWriter accountRepository;

    public AuthConfig(AccountWriter accountRepository, AccountRepository tokenStore) {

        this.accountRepository = accountRepository;
        this.tokenStore = tokenStore;
    }


    /**
     * The account is deleted only on MissingValueException; an IOException, JSONException or
     * ServerResponseException from the request propagates and leaves the legacy account in place.
     */
    final MasterAccountImpl upgradeLegacyAccount(LiteAccount liteAccount, Events.EventBase event) throws
            MissingValueException, JSONException, IOException, ServerResponseException {
        StringBuilder stringBuilder;
        MasterAccountImpl masterAccountImpl = null;
        stringBuilder = (new StringBuilder("upgradeLegacyAccount: upgrading ")).append(liteAccount);
        Account account = liteAccount.account;
        ApiContext apiContext;
        UserInfo2 userInfo;

        // The client is picked by the environment stored in the legacy uid, so the user-info
        // request goes through the client for that environment.
        apiContext = tokenStore.getAuthClient(liteAccount.uid.environment);
        try {
            userInfo = apiContext.getUserInfo(liteAccount.masterToken);
        } catch (MissingValueException exception) {
            // The legacy account is removed when its user info cannot be fetched
            accountRepository.deleteAccount(account);
            // Rethrown after the deletion, so the caller still sees the failure and gets no
            // account back.
            throw exception;
        }

        // Name, uid, master token and flags carry over unchanged from the legacy account; only the
        // user info is newly fetched.
        masterAccountImpl = new MasterAccountImpl(account.name, liteAccount.uid, liteAccount.masterToken, userInfo, liteAccount.flags);
        accountRepository.writeAccount(masterAccountImpl, event);

        stringBuilder = (new StringBuilder("upgradeLegacyAccount: upgraded ")).append(masterAccountImpl);
        return masterAccountImpl;
    }
}
