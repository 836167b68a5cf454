/*
 * Adapts a YandexAccount and its AmConfig to the runtime Account interface used by the bookmark
 * manager. Token requests and invalidations are posted to the main looper, so the account-manager
 * calls run on the main thread whichever thread asks. Each token result goes back to the caller's
 * listener through a new TokenReceiver.
 */
package ru.yandex.yandexbus.inhouse.bookmarks;

import android.os.Handler;
import android.os.Looper;

import com.yandex.auth.AmConfig;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManager;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

import ru.yandex.yandexbus.inhouse.BusApplication;

public class TransportAccount implements Account {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AmConfig config;
    YandexAccount account;

    public TransportAccount(AmConfig config, YandexAccount account) {
        this.config = config;
        this.account = account;
    }

    @Override
    public String uid() {
        // A null account gives a null uid instead of throwing a NullPointerException.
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

    /**
     * Every request uses the account and config fixed at construction.
     */
    private void doRequestToken(TokenListener listener) {
        YandexAccountManager.from(BusApplication.getContext()).getAuthToken(account,
                new TokenReceiver(listener), config);
    }

    private void doInvalidate(String token) {
        YandexAccountManager.from(BusApplication.getContext()).invalidateAuthToken(token);
    }
}
