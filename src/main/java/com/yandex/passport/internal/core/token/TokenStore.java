/*
 * Deletes tokens from both token stores and invalidates AccountCache after each removal.
 */
package com.yandex.passport.internal.core.token;

import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.db.CoreAccounts;

public final class TokenStore {
    private final CoreAccounts database;
    private final PassportStore tokenDatabase;
    private final AccountCache accountCache;

    public TokenStore(CoreAccounts database, PassportStore tokenDatabase, AccountCache accountCache) {
        this.database = database;
        this.tokenDatabase = tokenDatabase;
        this.accountCache = accountCache;
    }

    /**
     * Removes a client token by value from PassportStore and from the tokens table of
     * CoreAccounts. The cache is then invalidated with a null uid, since only the token value is
     * known here.
     */
    public void dropClientToken(String tokenValue) {
        tokenDatabase.deleteToken(tokenValue);

        SQLiteDatabase db = database.getWritableDatabase();

        db.delete("tokens", "client_token = ?", new String[] {tokenValue});

        accountCache.invalidate((Uid2) null);
    }

    /**
     * The PassportStore database is touched only if it exists, and its rows are matched by login
     * name. The CoreAccounts tokens and the cache entry are then dropped by uid.
     */
    public void dropLoginToken(String masterAccountName, Uid2 uid) {
        if (tokenDatabase.databaseExists()) {
            tokenDatabase.getWritableDatabase().delete("token", "login = ?", new String[] {masterAccountName});
        }

        database.removeTokens(uid);
        accountCache.invalidate(uid);
    }
}
