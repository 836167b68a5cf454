/*
 * Contract for the app's sign-in service: signing in and out, observing SIGNED_IN and SIGNED_OUT
 * changes, fetching a token as a Single, and reading the current account both as a YandexAccount
 * and as a runtime Account.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.auth.YandexAccount;
import com.yandex.runtime.auth.Account;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface AuthService
{
    Completable signIn(Activity activity);

    void signOut();

    @NonNull
    Observable<State> observeState();

    @NonNull
    Single<String> requestToken();

    boolean isSignedIn();

    /**
     * The older screens' name for isSignedIn().
     */
    default boolean isAuthorized()
    {
        return isSignedIn();
    }

    @Nullable
    YandexAccount getAccount();

    @Nullable
    Account getRuntimeAccount();

    boolean hasAccounts();

    enum State
    {
        SIGNED_IN,
        SIGNED_OUT;

        /**
         * Maps a boolean to a state; isSignedIn() below is its inverse, so
         * fromBoolean(x).isSignedIn() equals x for both values.
         */
        public static State fromBoolean(boolean isSignedIn)
        {
            return isSignedIn ? SIGNED_IN : SIGNED_OUT;
        }

        public boolean isSignedIn()
        {
            return this == SIGNED_IN;
        }
    }
}
