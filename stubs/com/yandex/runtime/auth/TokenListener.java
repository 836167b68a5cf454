// Stand-in of the map SDK runtime (com.yandex.runtime): receives an account's token.
package com.yandex.runtime.auth;

public interface TokenListener {
    void onTokenReceived(String token);
    void onPasswordRequired(Object passportAuthMessage);
    void onTokenRefreshFailed(String error);
}
