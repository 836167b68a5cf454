/*
 * Turns the bundle from an account-manager token request into exactly one TokenListener callback.
 * The checks run in a fixed order: an error message in the bundle reports a failure, otherwise an
 * intent asks the listener to prompt for the password, and otherwise the token is passed on. Any
 * exception while reading the result is also reported as a failure.
 */
package ru.yandex.yandexbus.inhouse.bookmarks;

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
    public void run(AccountManagerFuture<Bundle> result) {
        try {
            Bundle bundle = result.getResult();
            String authtoken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            // The value is read with get and then cast, so a non-string value under this key makes
            // the cast throw and ends up in the catch block.
            String errorMessage = (String) bundle.get(AccountManager.KEY_ERROR_MESSAGE);

            if (errorMessage != null) {
                Log.d(TAG, String.format("Token error: %s", errorMessage));
                listener.onTokenRefreshFailed(errorMessage);
            } else {
                Intent intent = (Intent) bundle.get(AccountManager.KEY_INTENT);
                if (intent != null) {
                    Log.d(TAG, "Token expired.");
                    listener.onPasswordRequired(intent);
                } else {
                    Log.d(TAG, "Token received.");
                    listener.onTokenReceived(authtoken);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Token error. See stacktrace below.");
            e.printStackTrace();
            // A null exception message adds nothing. A message such as "timeout" gives "Exception
            // while token receiving  (timeout)", with two spaces.
            String message = e.getMessage() == null ? "" : String.format(" (%s)", e.getMessage());
            listener.onTokenRefreshFailed("Exception while token receiving " + message);
        }
    }
}
