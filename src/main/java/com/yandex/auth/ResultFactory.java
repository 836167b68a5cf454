/*
 * Builds the bundles the authenticator returns to the system. Each is one of four kinds: an intent
 * that starts the authenticator activity, an error code with a message, a token result, or a
 * boolean. The system AccountManager reads each of them by its standard keys.
 */
package com.yandex.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The bundles that the Authenticator answers the system AccountManager with.
 */
class ResultFactory {

    /**
     * Adding an account opens the login screen, which answers the response when it finishes.
     */
    static Bundle createAddAccountBundle(Context context, AccountAuthenticatorResponse response) {
        // Passing the response lets the activity report its outcome to the waiting AccountManager
        // caller.
        Intent intent = new Intent(Consts.Action.ADD_ACCOUNT)
                .setClassName(context, Consts.Manifest.Component.AUTHENTICATOR_ACTIVITY)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        // A bundle holding KEY_INTENT tells AccountManager to show that activity instead of
        // returning a result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    /**
     * A rejected xtoken asks the user to log in again to that account.
     */
    static Bundle createExpiredTokenBundle(Context context, AccountAuthenticatorResponse response, Account account) {
        // The account name tells the screen which account's token was refused.
        Intent intent = new Intent(Consts.Action.AuthenticatorActivity.RELOGIN)
                .setClassName(context, Consts.Manifest.Component.AUTHENTICATOR_ACTIVITY)
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    static Bundle createErrorBundle(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt(AccountManager.KEY_ERROR_CODE, code);
        bundle.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return bundle;
    }

    static Bundle createAccountResult(Account account, String token) {
        Bundle bundle = new Bundle();
        // Name, type and token are the keys a getAuthToken caller reads from the result.
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        bundle.putString(AccountManager.KEY_AUTHTOKEN, token);
        return bundle;
    }

    /**
     * No answer at all is a network error; an answer is the server's refusal.
     */
    static Bundle createVolleyErrorBundle(VolleyError error) {
        // Only these two kinds count as network errors; other VolleyError kinds, server replies
        // and auth failures among them, give an invalid response. A null message becomes the text
        // "null".
        boolean network = error instanceof NoConnectionError || error instanceof TimeoutError;
        return createErrorBundle(network ? AccountManager.ERROR_CODE_NETWORK_ERROR : AccountManager.ERROR_CODE_INVALID_RESPONSE,
                String.valueOf(error.getMessage()));
    }

    /**
     * The options of accounts of the old system type: the client secret alone.
     */
    static Bundle createSimpleBundle(String clientSecret) {
        Bundle bundle = new Bundle();
        // Stored under the key's name, clientSecret, the same name a single-key config bundle
        // uses.
        bundle.putString(AmConfig.Key.clientSecret.name(), clientSecret);
        return bundle;
    }

    /**
     * The accounts have no optional features.
     */
    static Bundle createFeaturesBundle() {
        Bundle bundle = new Bundle();
        // The answer is false for every feature query, whatever features were asked for.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return bundle;
    }
}
