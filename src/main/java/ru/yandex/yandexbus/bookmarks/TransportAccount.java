/*
 * Adapts a YandexAccount to the runtime Account interface that the bookmark manager uses for
 * authorization. Token requests and invalidations are posted to the main looper and then forwarded
 * to YandexAccountManager. Token results come back through TokenReceiver to the caller's listener.
 */
package ru.yandex.yandexbus.bookmarks;

import android.os.Handler;
import android.os.Looper;

import com.yandex.auth.AmConfig;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManager;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

import ru.yandex.yandexbus.BusApplication;

public class TransportAccount implements Account {
    /**
     * Bound to the main looper, so the account-manager calls below run on the main thread whatever
     * thread calls requestToken or invalidateToken.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    YandexAccount account;
    private AmConfig config;

    public TransportAccount(AmConfig config, YandexAccount account) {
        this.config = config;
        this.account = account;
    }

    @Override
    public String uid() {
        // With no account the uid is null rather than an exception.
        return account == null ? null : account.getUid();
    }

    @Override
    public void requestToken(final TokenListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doRequestToken(listener);
            }
        });
    }

    @Override
    public void invalidateToken(final String token) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doInvalidate(token);
            }
        });
    }

    private void doRequestToken(TokenListener listener) {
        // The AmConfig given at construction goes with each request, and TokenReceiver maps the
        // result onto the listener's callbacks.
        YandexAccountManager.from(BusApplication.getContext())
                .getAuthToken(account, new TokenReceiver(listener), config);
    }

    private void doInvalidate(String token) {
        YandexAccountManager.from(BusApplication.getContext()).invalidateAuthToken(token);
    }
}
