/*
 * Keeps the current Yandex account and a cached auth token in memory, on top of a
 * YandexAccountManagerContract, and publishes sign-in and sign-out transitions as State values.
 * The constructor loads the stored account and drops it if the manager no longer lists it or it
 * has no uid, then repeats the listing check on every account-change broadcast. signIn opens the
 * account list screen through the RequestDispatcher, and handleAuthResult turns the returned
 * intent into onSignedIn or signOut. Both of those push a State into stateSubject, which the
 * sign-in chain waits on to decide success. requestToken serves the cached token or asks the
 * account manager for a fresh one.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.auth.AccountListActivity;
import com.yandex.auth.ConfigBuilder;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.YandexAccountUpdateCallback;
import com.yandex.auth.exceptions.EmptyXTokenException;
import com.yandex.runtime.auth.Account;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast.RxBroadcast;
import ru.yandex.yandexbus.inhouse.utils.yandex.YandexAuthConfigGenerator;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public final class AccountManagerAuthService implements AuthService
{
    @Nullable
    private static AccountManagerAuthService instance = null;

    @Nullable
    String authToken = null;

    @Nullable
    YandexAccount account = null;

    @NonNull
    private final PublishSubject<AuthService.State> stateSubject =
            PublishSubject.create();

    // Emits the current state once to each new subscriber
    private final Observable<AuthService.State> stateObservable = Observable.create(
            emitter ->
            {
                // isSignedIn() is read when each subscriber arrives, because Observable.create
                // runs this lambda once per subscription, not once when the field is built.
                emitter.onNext(AuthService.State.fromBoolean(
                        isSignedIn()));
                emitter.onCompleted();
            }, Emitter.BackpressureMode.DROP);

    @NonNull
    private final RequestDispatcher requestDispatcher;

    final YandexAuthConfigGenerator configGenerator;
    @NonNull
    final YandexAccountManagerContract accountManager;


    public AccountManagerAuthService(
            @NonNull final Context context,
            @NonNull final YandexAccountManagerContract nativeAccountManager,
            @NonNull final RequestDispatcher requestDispatcher
    )
    {
        this.requestDispatcher = requestDispatcher;
        instance = this;
        configGenerator = new YandexAuthConfigGenerator(context);
        this.accountManager = nativeAccountManager;
        // The stored account is validated before use: one the manager no longer lists, or one
        // without a uid, is dropped through signOut.
        this.account = accountManager.getCurrentAccount();

        if (account != null)
        {
            if (!accountManager.hasAccount(account.name))
            {
                signOut();
            }
            else if (account.getUid() == null)
            {
                signOut();
            }
        }
        // Whenever the system reports an account change, a signed-in account that has vanished
        // from the manager is signed out, which emits SIGNED_OUT to observers.
        RxBroadcast.fromBroadcast(context,
                new IntentFilter("com.yandex.accounts" +
                                 ".LOGIN_ACCOUNTS_CHANGED"))
                   .subscribe(intent ->
                   {
                       if ((AccountManagerAuthService.this.account) != null &&
                           !accountManager.hasAccount(
                                   AccountManagerAuthService.this.account.name))
                       {
                           AccountManagerAuthService.this.signOut();
                       }
                   });
    }

    @NonNull
    @Override
    public Completable signIn(Activity activity)
    {
        return startSignIn(activity, false);
    }

    @Override
    public void signOut()
    {
        // The token and account are cleared before SIGNED_OUT is emitted, so observers reacting to
        // the event already see isSignedIn() return false.
        authToken = null;
        setAccount(null);
        stateSubject.onNext(State.SIGNED_OUT);
    }

    @NonNull
    @Override
    public Observable<AuthService.State> observeState()
    {
        // Subscribers get the snapshot of the current state first, then the subject's events.
        return stateSubject.startWith(stateObservable);
    }

    @NonNull
    @Override
    public Single<String> requestToken()
    {
        return Single.fromEmitter(
                emitter ->
                {
                    // A cached token is returned as is. Otherwise, with an account present, the
                    // token is fetched asynchronously through the account manager using the
                    // generated auth config. With neither, the Single fails at once.
                    if (authToken != null)
                    {
                        emitter.onSuccess(authToken);
                    }
                    else if (account != null)
                    {
                        accountManager.getAuthToken(account,
                                                    (future) ->
                                                    {
                                                        try
                                                        {
                                                            Bundle result =
                                                                    future
                                                                            .getResult();
                                                            String token =
                                                                    (String) result
                                                                            .get(AccountManager.KEY_AUTHTOKEN);
                                                            // The fetched token goes only to this subscriber;
                                                            // this path does not write it into authToken.
                                                            emitter.onSuccess(
                                                                    token);
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            Timber.d(e);
                                                            // A failure from getResult, or a KEY_AUTHTOKEN value
                                                            // that is not a String, fails the Single after being
                                                            // logged.
                                                            emitter.onError(e);
                                                        }

                                                    }, configGenerator
                                                            .buildConfig());
                    }
                    else
                    {
                        emitter.onError(new RuntimeException(
                                "Token is not present"));
                    }
                });
    }

    public synchronized void clearAuthToken()
    {
        // setAccount calls this on every account change, so the cached token is invalidated with
        // the account manager whenever the account is switched or cleared.
        accountManager.invalidateAuthToken(authToken);
        authToken = null;
    }

    @Override
    public boolean isSignedIn()
    {
        return account != null;
    }

    @Nullable
    @Override
    public YandexAccount getAccount()
    {
        return account;
    }

    @Nullable
    @Override
    public Account getRuntimeAccount()
    {
        // Builds a new proxy on every call, backed by a runtime account created from the current
        // YandexAccount; returns null when signed out.
        return account == null ? null : new RuntimeAuthAccountProxy(account);
    }

    @Override
    public boolean hasAccounts()
    {
        return accountManager.getAccounts().size() > 0;
    }

    private void handleAuthResult(int resultCode,
                                  @NonNull Intent data)
    {
        // Any result other than RESULT_OK, for example the user backing out of the account screen,
        // ends in signOut and so in SIGNED_OUT.
        if (resultCode == Activity.RESULT_OK)
        {
            authToken = data.getExtras().getString(
                    AccountManager.KEY_AUTHTOKEN
            );
            String accountName = data.getExtras().getString(
                    AccountManager.KEY_ACCOUNT_NAME
            );

            if (accountName == null)
            {
                signOut();
            }
            else
            {
                // A known account that has a uid signs in at once. One that is missing locally or
                // lacks a uid is refreshed through updateAccountUserInfo, and sign-in then
                // completes only in the asynchronous success callback if the refreshed account has
                // a uid. A null or uid-less refresh result, an update error and an
                // EmptyXTokenException each sign out instead.
                YandexAccount newAccount = accountManager.getAccount(
                        accountName);
                if (newAccount == null ||
                    newAccount.getUid() == null)
                {
                    try
                    {
                        accountManager.updateAccountUserInfo(
                                accountName,
                                new YandexAccountUpdateCallback()
                                {
                                    @Override
                                    public void onUpdateSuccess(
                                            YandexAccount yandexAccount)
                                    {
                                        if (yandexAccount == null ||
                                            yandexAccount.getUid() == null)
                                        {
                                            StringBuilder message =
                                                    new StringBuilder(
                                                            "Account" +
                                                            " from YandexAccountManagerContract" +
                                                            "#updateAccountUserInfo() ");
                                            if (yandexAccount == null)
                                                message.append("is null");
                                            else
                                                message.append(
                                                        "has null uid");
                                            signOut();
                                        }
                                        else
                                        {
                                            onSignedIn(yandexAccount);
                                        }
                                    }

                                    @Override
                                    public void onUpdateError(
                                            YandexAccount yandexAccount,
                                            int i)
                                    {
                                        signOut();
                                    }
                                }, null,
                                null
                        );
                    }
                    catch (EmptyXTokenException e)
                    {
                        signOut();
                    }
                }
                else
                {
                    onSignedIn(newAccount);
                }
            }
        }
        else
        {
            signOut();
        }
    }

    private void setAccount(@Nullable YandexAccount account)
    {
        // The choice is stored in the account manager and the token dropped before the field
        // changes, so isSignedIn reflects the new account only after this last step.
        accountManager.setCurrentAccount(account);
        clearAuthToken();
        this.account = account;
    }

    private void onSignedIn(@NonNull YandexAccount account)
    {
        setAccount(account);
        // The account is set before SIGNED_IN is emitted, so the sign-in chain and other observers
        // see isSignedIn() true when the event arrives.
        stateSubject.onNext(AuthService.State.SIGNED_IN);
    }

    @NonNull
    private Completable startSignIn(Activity activity, boolean forced)
    {
        // When already signed in and not forced, the Completable finishes at once without showing
        // any screen; signIn always passes forced as false.
        if (isSignedIn() && !forced)
        {
            return Completable.complete();
        }

        if (activity == null)
        {
            return Completable.error(new RuntimeException(
                    "Activity must be set to sign in"));
        }

        // The intent opens the account list screen with the add-account action, and the generated
        // auth config is attached as extras.
        Intent intent = new Intent(activity, AccountListActivity.class)
                .setAction("com.yandex.intent.ADD_ACCOUNT")
                .addCategory(Intent.CATEGORY_DEFAULT);

        ConfigBuilder.putToIntent(
                configGenerator.buildConfig(),
                intent
                );

        // After the activity result is handled, the first state it emits decides the
        // outcome; anything but SIGNED_IN turns into an error.
        return this.requestDispatcher
                .requestResult((requestCode) -> {
                        // requestResult hands this lambda a request code, and the lambda starts
                        // the account screen for a result under that code.
                        activity.startActivityForResult(
                                intent,
                                requestCode
                        );
                        return kotlin.Unit.INSTANCE;
                })
                .flatMapObservable((response) -> {
                    // The wait on the subject is connected before handleAuthResult runs, because
                    // that method can emit synchronously and a PublishSubject drops emissions that
                    // have no subscriber. replay keeps that first state for the subscription made
                    // just below.
                    ConnectableObservable<AuthService.State> nextState =
                            stateSubject.first().replay();
                    nextState.connect();
                    handleAuthResult(response.getResultCode(), (Intent) response.getData());
                    return nextState
                            .flatMap((state) -> Observable.fromCallable(
                                    () -> {
                                        // Example: the user cancels, handleAuthResult calls
                                        // signOut, SIGNED_OUT is the first state, and the
                                        // Completable fails with "Sign in was not completed".
                                        if (!state.isSignedIn())
                                        {
                                            throw new RuntimeException(
                                                    "Sign in was not completed"
                                            );
                                        }
                                        // toCompletable ignores emitted values, so only completion
                                        // or the error reaches the caller.
                                        return null;
                                    }));

                })
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable();
    }
}
