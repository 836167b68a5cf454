/*
 * Turns the result of an asynchronous account-manager auth-token request into exactly one callback
 * on the given TokenListener. An error message in the result goes to onTokenRefreshFailed. An
 * intent for user interaction goes to onPasswordRequired. Otherwise the token goes to
 * onTokenReceived. Any exception raised while reading the result is reported as a refresh failure.
 */
package ru.yandex.yandexbus.bookmarks;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yandex.runtime.auth.TokenListener;

public class TokenReceiver implements AccountManagerCallback<Bundle> {
    private static final String TAG = TokenReceiver.class.getSimpleName();

    private final TokenListener listener;

    public TokenReceiver(TokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            // getResult can throw, for example when the request was cancelled; such cases reach
            // the catch block and end in onTokenRefreshFailed.
            final Bundle bundle = future.getResult();
            String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            String error = (String) bundle.get(AccountManager.KEY_ERROR_MESSAGE);
            // The error message is checked first, so a bundle carrying both an error and an intent
            // counts as a failure.
            if (error != null) {
                Log.d(TAG, String.format("Token error: %s", error));
                listener.onTokenRefreshFailed(error);
            } else {
                // An intent in the bundle means the account manager needs the user to act, so no
                // token is reported.
                final Intent passportIntent = (Intent) bundle.get(AccountManager.KEY_INTENT);
                if (passportIntent != null) {
                    Log.d(TAG, "Token expired.");
                    listener.onPasswordRequired(passportIntent);
                } else {
                    Log.d(TAG, "Token received.");
                    listener.onTokenReceived(token);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Token error. See stacktrace below.");
            e.printStackTrace();
            // Adds the message in parentheses only when there is one; a null message leaves just
            // the fixed text.
            String errorMessage = e.getMessage() == null ? "" : " (" + e.getMessage() + ")";
            listener.onTokenRefreshFailed("Exception while token receiving " + errorMessage);
        }
    }

}
