/*
 * Supplies a client token for an account and a set of client credentials, preferring a stored
 * token over a network request. getToken looks first in CoreAccounts, then in PassportStore, and
 * moves any token found in PassportStore into CoreAccounts. It calls fetchToken only when both
 * stores miss. fetchToken exchanges the account's master token at the backend and stores the
 * result in CoreAccounts, so the next getToken call finds it locally.
 */
package com.yandex.passport.internal.core.token;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.network.request.RequestFactory;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public final class TokenProvider {
    private final CoreAccounts database;
    private final PassportStore tokenDatabase;
    private final AccountRepository passportApi;
    private final AccountWriter linkageRepository;
    private final ClientConfig clientConfig;

    public TokenProvider(CoreAccounts database, PassportStore tokenDatabase, AccountRepository passportApi,
                         AccountWriter linkageRepository, ClientConfig clientConfig) {
        this.database = database;
        this.tokenDatabase = tokenDatabase;
        this.passportApi = passportApi;
        this.linkageRepository = linkageRepository;
        this.clientConfig = clientConfig;
    }

    /**
     * CoreAccounts is searched by uid, while PassportStore is searched by account name; both
     * lookups use the same client id.
     */
    public Token2 getToken(MasterAccount account, ClientCredentials clientCredentials, Accounts additionalAccounts)
        throws MissingValueException, IOException, JSONException, ServerResponseException {

        Token2 token = database.getToken(account.getUid(), clientCredentials.getClientId());

        if (token == null) {
            token = tokenDatabase.getClientToken(account.getName(), clientCredentials.getClientId());

            // A token found in PassportStore is first stored under the uid in CoreAccounts and
            // then deleted from PassportStore by its value. If the copy throws, the old entry
            // stays in place.
            if (token != null) {
                database.storeToken(account.getUid(), token);
                tokenDatabase.deleteToken(token.getValue());
            }
        }

        if (token != null) {
            return token;
        } else {
            return fetchToken(account, clientCredentials, additionalAccounts);
        }
    }

    public Token2 fetchToken(MasterAccount account, ClientCredentials clientCredentials, Accounts additionalAccounts)
        throws MissingValueException, IOException, JSONException, ServerResponseException {

        Token2 token;
        try {
            // The auth client matches the account's environment, and the request parameters come
            // from ClientConfig with both arguments null.
            ApiContext api = passportApi.getAuthClient(account.getUid().environment);
            NullableString masterToken = account.getMasterToken();
            Map<String, String> params = clientConfig.getRequestParams(null, null);
            BackendClient backendClient = api.backendClient;
            RequestFactory requestBuilder = api.requestFactory;
            // If getRequiredValue throws MissingValueException, no request has been sent yet.
            String masterTokenValue = masterToken.getRequiredValue();
            String clientId = clientCredentials.getClientId();
            // The client id and secret are sent with the master token in the request built below,
            // and the parsed reply is bound to the same client id.
            String clientSecret = clientCredentials.getClientSecret();
            // Exchanges the master token for a client token.
            token = Token2.create(
                backendClient.parseAccessTokenLogged(api.execute(requestBuilder.newRequest()
                    .path("/1/token")
                    .params(params)
                    .param("grant_type", "x-token")
                    .param("access_token", masterTokenValue)
                    .param("client_id", clientId)
                    .param("client_secret", clientSecret)
                    .build())),
                clientCredentials.getClientId()
            );
        } catch (MissingValueException e) {
            // Any MissingValueException, whether from the master token or the request, resets the
            // account's linkage through AccountWriter and is rethrown unchanged. Other exceptions
            // pass through without a reset.
            linkageRepository.resetLinkage(account);
            throw e;
        }

        // Only a successful exchange is stored, under the account's uid.
        database.storeToken(account.getUid(), token);

        return token;
    }
}
