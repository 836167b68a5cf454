// Stand-in of the map SDK's account glue (com.yandex.maps.auth): the runtime account that the map
// services act for, made from a signed-in account. No map sign-in service stands behind it here, so
// a token request fails.
package com.yandex.maps.auth;

import com.yandex.auth.YandexAccount;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

public final class AccountFactory {

    private AccountFactory() {
    }

    public static Account createAccount(YandexAccount account) {
        return new Account() {
            @Override
            public String uid() {
                return account.getUid();
            }

            @Override
            public void requestToken(TokenListener tokenListener) {
                tokenListener.onTokenRefreshFailed("no map sign-in service");
            }

            @Override
            public void invalidateToken(String token) {
            }
        };
    }
}
