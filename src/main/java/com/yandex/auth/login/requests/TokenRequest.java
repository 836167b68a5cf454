/*
 * Builds a form POST whose parameters are fixed in the constructor, except the xtoken, which is
 * looked up by account login when Volley first asks for the parameters. The response body goes
 * through ErrorResponse, and anything but a token becomes a VolleyError for the error listener.
 * obtain wraps the password variant in a RequestFuture so that a caller can wait for the answer.
 */
package com.yandex.auth.login.requests;

import android.accounts.Account;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.Credentials;
import com.yandex.auth.network.RequestQueueFactory;
import com.yandex.auth.network.TokenUrlBuilder;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.util.AppContextProvider;
import com.yandex.auth.util.AuthUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * POSTs to the OAuth token URL: an account's xtoken for a token of the config's client of a service
 * (grant "x-token"), or a login and password for an xtoken (grant "password"). A response with an
 * error is delivered as a VolleyError that carries it.
 */
public class TokenRequest extends Request<ErrorResponse> {
    /**
     * Holds values as given, nulls included; getParams filters out the nulls on the way out.
     */
    private final Map<String, String> params = new HashMap<>();
    private final Response.Listener<ErrorResponse> listener;
    /**
     * Null for the password grant, which has no xtoken to look up.
     */
    private final String accountLogin;

    public TokenRequest(String uri, AmConfig config, AmTypes.Service service, String accountLogin,
                        Response.Listener<ErrorResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, uri, errorListener);
        this.listener = listener;
        this.accountLogin = accountLogin;
        params.put("grant_type", "x-token");
        putClient(config, service);
    }

    public TokenRequest(String uri, AmConfig config, AmTypes.Service service, Credentials credentials,
                        Response.Listener<ErrorResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, uri, errorListener);
        this.listener = listener;
        this.accountLogin = null;
        params.put("grant_type", "password");
        params.put("username", credentials.login);
        params.put("password", credentials.password);
        putClient(config, service);
    }

    /**
     * Trades the login and password for an xtoken, blocking; a refusal is an ExecutionException
     * whose cause is the VolleyError.
     */
    public static ErrorResponse obtain(AmConfig config, AmTypes.Service service, Credentials credentials)
            throws ExecutionException, InterruptedException {
        // The future serves as both listener and error listener, and get blocks the calling thread
        // until one of them fires.
        RequestFuture<ErrorResponse> future = RequestFuture.newFuture();
        String uri = new TokenUrlBuilder(config, service).build("token");
        RequestQueueFactory.create(config).add(new TokenRequest(uri, config, service, credentials, future, future));
        return future.get();
    }

    private void putClient(AmConfig config, AmTypes.Service service) {
        params.put("client_id", config.getClientId(service));
        params.put("client_secret", config.getClientSecret(service));
        // Device id and uuid come straight from the nested config; null ones are dropped in
        // getParams.
        params.put("device_id", config.config.mDeviceId);
        params.put("uuid", config.config.mUuid);
    }

    /**
     * The xtoken is read when the request is sent, from the account whose login it is.
     */
    @Override
    protected Map<String, String> getParams() {
        // The lookup runs only once: the xtoken found is cached under access_token, so later calls
        // for the body or a retry skip the account scan. When no account has that login, no
        // access_token is sent.
        if (accountLogin != null && !params.containsKey("access_token")) {
            AccountStore store = AccountStore.get(AppContextProvider.getInstance());
            for (Account account : store.getAccounts()) {
                if (accountLogin.equals(store.getUserLogin(account))) {
                    // The xtoken is read as the stored account's password.
                    params.put("access_token", store.read(account).getPassword());
                    break;
                }
            }
        }
        // A copy without null values is sent; for example, a config without a client secret sends
        // no client_secret at all.
        Map<String, String> sent = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                sent.put(entry.getKey(), entry.getValue());
            }
        }
        return sent;
    }

    @Override
    protected Response<ErrorResponse> parseNetworkResponse(NetworkResponse response) {
        ErrorResponse parsed = new ErrorResponse(response.statusCode, AuthUtils.bytesToString(response.data));
        // Only a NONE classification reaches the listener; the VolleyError carries the raw
        // response, so the body can be parsed again on the error side.
        if (parsed.type != ErrorResponse.ErrorType.NONE) {
            return Response.error(new VolleyError(response));
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ErrorResponse response) {
        listener.onResponse(response);
    }
}
