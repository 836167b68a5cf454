/*
 * Implements the platform account authenticator, mainly by issuing OAuth tokens. getAuthToken
 * turns the caller's options into an AmConfig, picks the LOGIN or TEAM service from the stored
 * account role, and hands off to fetchAuthToken, which blocks on a Volley request and maps its
 * outcome to a result Bundle through ResultFactory. The account type is static state shared by the
 * whole process, so setDebugMode must run before other code reads getCurrentAccountTypeInSystem.
 * getAuthTokenLabel fetches a localized scope description over HTTPS, and credential confirmation,
 * credential update and property editing are not supported.
 */
package com.yandex.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.yandex.auth.login.LoginUrlBuilder;
import com.yandex.auth.login.requests.ErrorResponse;
import com.yandex.auth.login.requests.TokenRequest;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.analytics.DeviceInfo;
import com.yandex.auth.analytics.ErrorReporter;
import com.yandex.auth.network.RequestQueueFactory;
import com.yandex.auth.network.TokenUrlBuilder;
import com.yandex.auth.util.IoUtils;
import com.yandex.auth.util.AuthUtils;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.yandex.auth.ob.AccountStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Authenticator extends AbstractAccountAuthenticator {
    static {
        // Runs once when the class is initialized, before any static member or constructor of this
        // class is used.
        AuthUtils.init(Authenticator.class);
    }

    private static final String OLD_ACCOUNT_TYPE = "com.yandex";
    /**
     * Not final because setDebugMode may change it, and readers go through
     * getCurrentAccountTypeInSystem.
     */
    private static String accountType = "com.yandex.passport";

    public static String getOldAccountTypeInSystem() {
        return OLD_ACCOUNT_TYPE;
    }

    public static String getCurrentAccountTypeInSystem() {
        return accountType;
    }

    public static void setDebugMode(boolean debugMode) {
        // With true, "com.yandex.passport" becomes "com.yandex.passport.debug"; with false the
        // value stays as it is.
        accountType = debugMode ? accountType + ".debug" : accountType;
    }

    private final Context context;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // Leaves all account creation to the bundle ResultFactory builds from the response; the
        // requested type, features and options are not consulted.
        return ResultFactory.createAddAccountBundle(context, response);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    /**
     * Вызывается для получения токена для заданного аккаунта.
     * {@inheritDoc}
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // When the caller passed no full "config", the token type is taken as the client id, so
        // AmConfig.fromBundle below finds it under the clientId key; this writes into the caller's
        // own options bundle.
        if (!options.containsKey("config")) {
            options.putString(AmConfig.Key.clientId.name(), authTokenType);
        }
        final AmConfig config = AmConfig.fromBundle(options);

        final String clientId = config.getClientId();
        final String clientSecretKey = config.getClientSecret();
        ResultReceiver storeReceiver = null;
        // Optional receiver, used later to fetch the device id and uuid when the config lacks
        // them.
        if (options.containsKey("identifiers_receiver")) {
            storeReceiver = (ResultReceiver) options.getParcelable("identifiers_receiver");
        }

        new StringBuilder("getAuthToken: account=").append(account).append(" clientId=").append(clientId)
                .append(" clientSecret=").append(clientSecretKey);

        Bundle bundle;
        // An empty or null token type gives an error bundle without touching the network.
        if (!TextUtils.isEmpty(authTokenType)) {
            AmTypes.Service service = AmTypes.Service.LOGIN;
            AccountManagerHelper helper = AccountStore.get(context);
            String role = helper.getAccountRole(account);
            // Accounts stored with role "team" are served by the TEAM service; any other role,
            // including null, stays on LOGIN.
            if ("team".equals(role)) {
                service = AmTypes.Service.TEAM;
            }

            bundle = fetchAuthToken(config, service, helper.getUserLogin(account), account, response, storeReceiver);
        } else {
            bundle = ResultFactory.createErrorBundle(8, "empty authTokenType from " + clientId);
        }
        return bundle;
    }

    private Bundle fetchAuthToken(AmConfig config, AmTypes.Service service, String accountLogin, Account account, AccountAuthenticatorResponse response, ResultReceiver storeReceiver) {
        // Returns early with an error bundle carrying the localized network-error text when no
        // connection is available, before any request is built.
        if (!AuthUtils.isNetworkAvailable(context)) {
            return ResultFactory.createErrorBundle(3, context.getString(R.string.error_network));
        }

        final String uri = new TokenUrlBuilder(config, service).build("token");
        final RequestQueue requestQueue = RequestQueueFactory.create(config);
        final RequestFuture<ErrorResponse> future = RequestFuture.newFuture();
        DeviceInfo devIds;
        // Identifiers are fetched only if at least one is missing and a receiver was supplied; a
        // failure sets errorFlag and reports the exception, but the token request still goes
        // ahead.
        if ((config.config.mDeviceId == null || config.config.mUuid == null) && storeReceiver != null) {
            try {
                devIds = IdentifiersLoader.load(storeReceiver);
                config.setDeviceId(devIds.deviceId);
                config.setUuid(devIds.uuid);
            } catch (Exception e) {
                e.toString();
                config.config.errorFlag = true;
                ErrorReporter.report(config, e);
            }
        }

        // Logged after the identifier step so the analytics record sees any device id and uuid
        // just filled in.
        Analytics.getInstance().log(config);

        // The same future serves as success and error listener, so future.get() below either
        // returns the parsed response or throws an ExecutionException wrapping the Volley error.
        final TokenRequest r = new TokenRequest(uri, config, service, accountLogin, future, future);
        requestQueue.add(r);
        Bundle bundle;
        try {
            // Blocks the calling thread until the queue delivers a result.
            ErrorResponse response2 = future.get();
            bundle = ResultFactory.createAccountResult(account, response2.payload.token);
        } catch (InterruptedException e) {
            e.toString();
            bundle = ResultFactory.createErrorBundle(8, "");
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if(cause instanceof VolleyError) {
                VolleyError err = (VolleyError) cause;
                // Only errors that carry an HTTP response have a body to classify. A body that
                // ErrorResponse parses as EXPIRED_TOKEN yields the expired-token bundle built from
                // the caller's response and account, while any other type, or no response at all,
                // becomes a generic Volley error bundle.
                if (err.networkResponse != null) {
                    int responseCode = err.networkResponse.statusCode;
                    String responseAsString = AuthUtils.bytesToString(err.networkResponse.data);
                    ErrorResponse errorResponse = new ErrorResponse(responseCode, responseAsString);
                    ErrorResponse.ErrorType errorType = errorResponse.type;
                    if(errorType != ErrorResponse.ErrorType.UNKNOWN && errorType == ErrorResponse.ErrorType.EXPIRED_TOKEN) {
                        bundle = ResultFactory.createExpiredTokenBundle(context, response, account);
                    } else {
                        bundle = ResultFactory.createVolleyErrorBundle(err);
                    }
                } else {
                    bundle = ResultFactory.createVolleyErrorBundle(err);
                }
            } else {
                // Any failure cause other than a VolleyError ends in the same error bundle used
                // for interruption.
                bundle = ResultFactory.createErrorBundle(8, "");
            }
        }
        return bundle;
    }

    /**
     * Accounts of the old "com.yandex" type are keyed by client id, and every other type by the
     * string form of a LoginUrlBuilder for the config.
     */
    static String resolveAccountKey(Account account, AmConfig config) {
        return (account.type.equals(getOldAccountTypeInSystem())
                ? config.getClientId()
                : new LoginUrlBuilder(config).toString());
    }

    /**
     * Mirrors resolveAccountKey: old-type accounts get a bundle holding only the client secret,
     * and other accounts get the whole config as a bundle.
     */
    static Bundle buildResultBundle(Account account, AmConfig options) {
        return (account.type.equals(getOldAccountTypeInSystem())
                ? ResultFactory.createSimpleBundle(options.getClientSecret())
                : options.toBundle());
    }


    @Override
    public String getAuthTokenLabel(String authTokenType) {
        InputStream uriStream = null;
        try {
            final String lang = Locale.getDefault().getLanguage();
            final LoginUrlBuilder client = new LoginUrlBuilder(authTokenType);
            // When LoginUrlBuilder yields no host for this token type, the generic label resource
            // is returned without any request.
            if (client.host != null) {
                final URL uri = new URL("https://" + client.host + "/client/" + authTokenType + "?format=json&locale=" + lang);
                new StringBuilder("getAuthTokenLabel called for uri ").append(uri);
                uriStream = uri.openStream();
                final JSONObject json = new JSONObject(IoUtils.read(uriStream));
                final JSONArray localizedScope = json.getJSONArray("localized_scope");
                return joinLocalizedScopes(localizedScope);
            }
            return context.getString(R.string.auth_token_label);
        } catch (IOException e) {
            return context.getString(R.string.error_load_scope_description);
        } catch (JSONException e) {
            return context.getString(R.string.error_load_scope_description);
        } finally {
            // Runs on every path, including those where no stream was opened and uriStream is
            // still null.
            IoUtils.close(uriStream);
        }
    }

    /**
     * Joins the scope strings with a blank line between them: ["read","write"] gives
     * "read\n\nwrite", and an empty array gives "".
     */
    private static String joinLocalizedScopes(JSONArray scopes) throws JSONException {
        final StringBuilder buf = new StringBuilder();
        int count = scopes.length();
        for (int i = 0; i < count; ++i) {
            buf.append(scopes.getString(i));
            if (i < count - 1) {
                buf.append("\n\n");
            }
        }
        return buf.toString();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        // Answers every feature query with the same ResultFactory bundle, whatever account or
        // features are asked about.
        return ResultFactory.createFeaturesBundle();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }
}
