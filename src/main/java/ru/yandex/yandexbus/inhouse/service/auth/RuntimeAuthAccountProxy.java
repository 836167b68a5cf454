/*
 * Adapts a YandexAccount to the runtime Account interface by building a delegate with
 * AccountFactory and forwarding each call to it. Token requests pass through a wrapping listener
 * that relays each of its three callbacks to the caller's listener.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

import android.support.annotation.NonNull;

import com.yandex.auth.YandexAccount;
import com.yandex.maps.auth.AccountFactory;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

class RuntimeAuthAccountProxy implements Account
{
    @NonNull
    private final Account delegate;

    public RuntimeAuthAccountProxy(@NonNull YandexAccount yandexAccount)
    {
        // The delegate is created once per proxy; AccountManagerAuthService builds a new proxy on
        // each getRuntimeAccount call, so each of those gets its own delegate.
        delegate = AccountFactory.createAccount(yandexAccount);
    }

    @Override
    public String uid()
    {
        return delegate.uid();
    }

    @Override
    public void requestToken(TokenListener tokenListener)
    {
        delegate.requestToken(new TokenListener()
        {
            @Override
            public void onTokenReceived(String token)
            {
                if (token != null && token.isEmpty())
                {

                }
                // The token reaches the caller's listener unchanged, whether it is null, empty or
                // non-empty.
                tokenListener.onTokenReceived(token);
            }

            @Override
            public void onPasswordRequired(Object passportAuthMessage)
            {
                tokenListener.onPasswordRequired(passportAuthMessage);
            }

            @Override
            public void onTokenRefreshFailed(String error)
            {
                tokenListener.onTokenRefreshFailed(error);
            }
        });
    }

    @Override
    public void invalidateToken(String token)
    {
        delegate.invalidateToken(token);
    }

    @Override
    public String httpAuth(String url)
    {
        return delegate.httpAuth(url);
    }
}
