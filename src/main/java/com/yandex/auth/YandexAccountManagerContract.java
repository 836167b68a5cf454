package com.yandex.auth;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.yandex.auth.async.YandexAccountManagerCallback;
import com.yandex.auth.autologin.AutoLoginCallback;
import com.yandex.auth.autologin.AutoLoginMode;
import com.yandex.auth.exceptions.AmException;
import com.yandex.auth.exceptions.EmptyXTokenException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Account operations for the client app. An instance comes from YandexAccountManager.from(), which
 * needs a prior start().
 */
public interface YandexAccountManagerContract {

    /**
     * Add listener to account events
     */
    void addOnYandexAccountsUpdateListener( OnYandexAccountsUpdateListener onAccountsUpdateListener );

    /**
     * Remove listener for account events
     */
    void removeOnYandexAccountsUpdateListener( OnYandexAccountsUpdateListener onAccountsUpdateListener );

    /**
     *  @return list of {@code YandexAccount}
     */
    List<YandexAccount> getAccounts();

    /**
     * @param accountsPredicate filter for accounts
     * @return filtered list of {@code YandexAccount}
     */
    List<YandexAccount> getAccounts( AccountsPredicate accountsPredicate );

    /**
     * @return yandex accounts which match passed config
     */
    @Deprecated
    Account[] getAccounts( AmConfig config );

    /**
     * @return {@code true} if there is at least one account matching the predicate
     */
    boolean hasAccounts( AccountsPredicate accountsPredicate );

    /**
     * @return {@code true} if there is at least one account matching specified config
     */
    @Deprecated
    boolean hasAccounts( AmConfig config );

    /**
     * Returns account with the specified name.
     *
     * @param accountName an account name
     */
    YandexAccount getAccount( String accountName );

    /**
     * @param name an account name
     * @return {@code true} if there is an account with the specific name
     */
    boolean hasAccount( String name );

    /**
     * @param account adding account
     */
    void addAccount( YandexAccount account );

    /**
     * Replaced by addAccount(YandexAccount), which takes the name, xtoken and type as one object.
     */
    @Deprecated
    void addAccountExplicitly( String accountName, String password, String accountType, AmConfig config );

    /**
     * Mirrors AccountManager.removeAccount: the callback is delivered on the handler thread, or on
     * the main thread when the handler is null.
     */
    AccountManagerFuture<Boolean> removeAccount( Account account, AccountManagerCallback<Boolean> callback,
                                                 Handler handler );

    /**
     * Set the main account
     *
     * @param accountName an account name
     * @return true if success, false otherwise
     */
    boolean setCurrentAccount( @Nullable String accountName );

    /**
     * Set the main account
     *
     * @param account an account needed to be set as the main account
     */
    boolean setCurrentAccount( @Nullable YandexAccount account );

    /**
     * @return current account set via method setCurrentAccount
     */
    YandexAccount getCurrentAccount();

    /**
     * Logout chosen account
     *
     * @param account - account to log out
     * @param amConfig - config
     */
    void logout( @Nullable YandexAccount account, @NonNull AmConfig amConfig );

    /**
     * Throws EmptyXTokenException when no xtoken is given. The result is delivered through the
     * optional callback.
     */
    void updateAccountUserInfo( String xToken,
                                @Nullable YandexAccountUpdateCallback accountUpdateCallback,
                                @Nullable AmConfig amConfig,
                                @Nullable Activity activity ) throws EmptyXTokenException;

    /**
     * @param mode - autologin mode
     * @param amConfig - config
     */
    @Nullable
    @WorkerThread
    YandexAccount tryAutoLogin( @NonNull AutoLoginMode mode, @NonNull AmConfig amConfig );

    /**
     * @param activity - activity for dialog params and feedback
     * @param account - account that will be used for autologin
     * @param config - config
     */
    <Activity extends android.app.Activity & AutoLoginCallback>
        DialogFragment showAutoLoginDialog( @NonNull Activity activity, @NonNull YandexAccount account,
                                            @NonNull AmConfig config );

    /**
     * Returns an intent instead of showing a dialog, so callers that do not have an Activity can
     * start the auto-login flow themselves.
     */
    @NonNull
    Intent createAutoLoginIntent( @NonNull Context context, @NonNull YandexAccount account,
                                                      @NonNull AmConfig config );

    /**
     * The result arrives in the caller's onActivityResult under requestCode. The fragment variants
     * route it to that fragment.
     */
    void addAccountFromActivity( Activity activity, int requestCode, AmConfig accountsConfig );

    void addAccountFromFragment( Fragment fragment, int requestCode, AmConfig accountsConfig );

    void addAccountFromFragment( android.support.v4.app.Fragment fragment, int requestCode, AmConfig accountsConfig );

    /**
     * @param account account
     * @param config config
     * @return auth token string
     * @throws AuthenticatorException
     * @throws OperationCanceledException
     * @throws IOException
     */
    String blockingGetAuthToken( Account account, AmConfig config ) throws AuthenticatorException, OperationCanceledException, IOException;

    /**
     * Asynchronous. The result bundle is delivered to the callback on the handler thread.
     */
    AccountManagerFuture<Bundle> getAuthToken( final Account account, AccountManagerCallback<Bundle> callback,
                                               final AmConfig amConfig, Handler handler );

    /**
     * Only the given token is invalidated. The next getAuthToken call then fetches a new one.
     */
    void invalidateAuthToken( String token );

    AccountManagerFuture<Bundle> getAuthToken( Account account, final AccountManagerCallback<Bundle> callback,
                                               AmConfig amConfig );
    /**
     * @param credentials Обьект логина и пароля
     * @param origAmConfig AmConfig приложения
     */
    @Deprecated
    Future<Bundle> getAuthTokenByCredentials( Credentials credentials, YandexAccountManagerCallback<Bundle> accountManagerCallback,
                                              final AmConfig origAmConfig, Handler handler );

    /**
     * @param credentials Обьект логина и пароля
     * @param origAmConfig AmConfig приложения
     */
    @Deprecated
    Future<Bundle> getPaymentToken( Credentials credentials, YandexAccountManagerCallback<Bundle> accountManagerCallback,
                                    final AmConfig origAmConfig, Handler handler );

    /**
     * @param credentials Обьект логина и пароля
     * @param origAmConfig AmConfig приложения
     */
    @Deprecated
    Future<Bundle> getAuthTokenByCredentials( Credentials credentials,
                                              YandexAccountManagerCallback<Bundle> accountManagerCallback,
                                              final AmConfig origAmConfig );

    /**
     * @param credentials Обьект логина и пароля
     * @param origAmConfig AmConfig приложения
     */
    @Deprecated
    Future<Bundle> getPaymentToken( Credentials credentials, YandexAccountManagerCallback<Bundle> accountManagerCallback,
                                    final AmConfig origAmConfig );

    /**
     * serviceId is passed through unchanged. The response arrives as a Bundle through the given
     * callback.
     */
    Future<Bundle> subscribeToService( final Account account, final int serviceId, final AmConfig originAmConfig, final YandexAccountManagerCallback<Bundle> accountManagerCallback );

    /**
     * All arguments are required. The code that comes back is meant for getAuthTokenByAmCode.
     */
    Future<Bundle> getAmCode( @NonNull final Account account, @NonNull final AmConfig originAmConfig,
                              @NonNull final YandexAccountManagerCallback<Bundle> accountManagerCallback );

    /**
     * @param amCode Строка с кодом
     * @param finalAmConfig AmConfig приложения
     */
    Future<Bundle> getAuthTokenByAmCode( String amCode, final YandexAccountManagerCallback<Bundle> accountManagerCallback,
                                         final AmConfig finalAmConfig );

    /**
     * @param retPath Путь возврата
     * @param packageName Имя пакета приложения
     * @param authSignature Подпись приложения
     * @param amConfig amConfig приложения
     * @return Intent для запуска активити
     */
    Intent getSocialApplicationBindIntent( String retPath, String packageName, String authSignature, AmConfig amConfig );

    /**
     * @param retPath путь возврата
     * @param socialAlias алиас соцсети
     * @return intent для запуска активити
     */
    Intent getSocialBindIntent( String retPath, String socialAlias, AmConfig amConfig );

    /**
     * Вход по куке.
     *
     * @param callback куда приходит ответ
     * @return future веб запроса
     */
    Future<Bundle> authorizeByCookie( final String sessionCookie,
            final String corpMailpopTokenUrl,
            final AmConfig amConfig,
            final YandexAccountManagerCallback<Bundle> callback );

    /**
     * Builds URL for getting authorization token. This method can block, so call it on a background
     * thread. Can throw some kinds of {@link AmException exception}.
     *
     * @param amConfig config
     * @param userFlow is used in URL for getting code or token
     * @param alias alias
     * @return URL or null
     */
    @Nullable
    @WorkerThread
    String getAuthUrl( AmConfig amConfig, String userFlow, String alias, @Nullable Activity activity ) throws AmException;

    /**
     * Builds URL for getting authorization token. This method can block, so call it on a background
     * thread. Can throw some kinds of {@link AmException exception}.
     *
     * @param amConfig config
     * @param userFlow is used in URL for getting code or token
     * @param alias alias
     * @return URL or null
     */
    @Nullable
    @WorkerThread
    String getAuthUrl( AmConfig amConfig, String userFlow, String alias, @Nullable Activity activity,
                              String authCodeChallenge ) throws AmException;

}
