/*
 * Holds the account database, the backend AccountRepository, ClientConfig and AccountCache given
 * at construction. It defines only the constructor and keeps all four fields private.
 */
package com.yandex.passport.internal.core.token;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.db.CoreAccounts;

public class TokenManager {

    private static final String TAG = "c";

    private final CoreAccounts database;

    private final AccountRepository passportApi;

    private final ClientConfig clientConfig;
    private final AccountCache accountCache;

    public TokenManager(CoreAccounts database, AccountRepository passportApi, ClientConfig clientConfig,
                        AccountCache accountCache) {

        this.database = database;
        this.passportApi = passportApi;
        this.clientConfig = clientConfig;
        this.accountCache = accountCache;
    }
}
