/*
 * Handles an account whose stored record can't be used. It first reports ACCOUNT_CORRUPTED with
 * the given reason. With a master token, it rebuilds the account from server user info fetched
 * through AccountRepository and writes it back through AccountWriter. Without one, it deletes the
 * account through AccountWriter.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.UserInfo2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import org.json.JSONException;

import java.io.IOException;
import java.util.Collections;

/**
 * Repairs an account whose stored data can't be read: with its master token the account's info is
 * fetched again and the account written anew; without one the account is removed.
 */
public class CoreStore {
    private final AccountWriter accountWriter;
    private final AccountRepository accountRepository;
    private final PassportStore passportStore;
    private final AccountCache accountCache;

    public CoreStore(AccountWriter accountWriter, AccountRepository accountRepository, PassportStore passportStore,
                     AccountCache accountCache) {
        this.accountWriter = accountWriter;
        this.accountRepository = accountRepository;
        this.passportStore = passportStore;
        this.accountCache = accountCache;
    }

    public MasterAccountImpl repair(MasterAccountData row, Events.EventBase reason)
            throws MissingValueException, JSONException, IOException, ServerResponseException {
        // The corruption is reported first, so it is counted even when the repair then throws.
        accountCache.tracker.reportEvent(Events.Core.ACCOUNT_CORRUPTED, Collections.singletonMap("reason", reason.getName()));
        NullableString masterToken = NullableString.of(row.masterToken);
        // A null token leaves nothing to fetch user info with, so the account is deleted.
        if (masterToken.value == null) {
            // deleteAccount is asynchronous and reports nothing back, so null is returned without
            // waiting for the removal.
            accountWriter.deleteAccount(row.getAccount());
            return null;
        }
        Environment environment = Environment.from(row.environment);
        // Server, network and JSON errors propagate from here and leave the broken record as it
        // was.
        UserInfo2 userInfo = accountRepository.getAuthClient(environment).getUserInfo(masterToken);
        // The rebuilt account starts with an empty Stash, so no stash from the broken record is
        // carried over.
        MasterAccountImpl account = MasterAccountImpl.createForUid(row.account, environment, masterToken, userInfo,
                com.yandex.passport.internal.Stash.empty());
        // The write announces the repair under the given reason rather than a fixed event.
        accountWriter.writeAccount(account, reason);
        return account;
    }
}
