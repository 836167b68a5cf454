/*
 * Implements the account contract on top of AccountStore, Android's AccountManager and a private
 * preferences file. Reads filter the stored accounts through a predicate built from a config, and
 * writes go through AccountStore.addAccount. The current account is stored only as a name and
 * resolved back to an account on each read. User-info and credential-token requests run on a
 * shared cached thread pool, and their results are posted to the main thread or a given handler.
 * Client listeners are wrapped in system listeners kept in a map, so they can be removed later.
 */
package com.yandex.auth.ob;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OnAccountsUpdateListener;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.yandex.auth.AccountType;
import com.yandex.auth.AccountTypeMapper;
import com.yandex.auth.AccountsPredicate;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.Authenticator;
import com.yandex.auth.ConfigBuilder;
import com.yandex.auth.Consts;
import com.yandex.auth.Credentials;
import com.yandex.auth.ExtraData;
import com.yandex.auth.OnYandexAccountsUpdateListener;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.YandexAccountUpdateCallback;
import com.yandex.auth.async.YandexAccountManagerCallback;
import com.yandex.auth.autologin.AutoLoginCallback;
import com.yandex.auth.autologin.AutoLoginMode;
import com.yandex.auth.exceptions.EmptyXTokenException;
import com.yandex.auth.login.requests.TokenRequest;
import com.yandex.auth.login.requests.UserInfoRequest;
import com.yandex.auth.util.AccountNameUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The account operations for one client config. Accounts live in Android's AccountManager (see
 * AccountStore); the client's current account is kept in its own preferences; tokens come from the
 * Authenticator through AccountManager.getAuthToken.
 */
public class YandexAccountManagerImpl implements YandexAccountManagerContract {
    /**
     * The preferences file name is the same for every instance, so all configs in the process
     * share one current account.
     */
    private static final String PREFERENCES = "com.yandex.auth.contract";
    private static final String KEY_CURRENT_ACCOUNT = "current_account";
    /**
     * A cached pool creates threads on demand and reuses idle ones, with no upper bound; it is
     * shared by every instance.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final AmConfig config;
    private final AccountManager accountManager;
    private final AccountStore store;
    /**
     * Delivers account-change notifications and posts results whenever no handler is given.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each client listener to its wrapper, so removal can find the exact object registered
     * with AccountManager; every access synchronizes on the map.
     */
    private final Map<OnYandexAccountsUpdateListener, OnAccountsUpdateListener> listeners = new HashMap<>();

    public YandexAccountManagerImpl(Context context, AmConfig config) {
        this.context = context;
        this.config = config;
        this.accountManager = AccountManager.get(context);
        // A null affinity means the store filters nothing by affinity; that filtering happens in
        // getAccounts(predicate).
        this.store = new AccountStore(context, null);
    }

    @Override
    public void addOnYandexAccountsUpdateListener(final OnYandexAccountsUpdateListener listener) {
        // The wrapper ignores the system's account array and re-reads accounts through this
        // config's selector, so the listener receives only accepted accounts.
        OnAccountsUpdateListener systemListener = new OnAccountsUpdateListener() {
            @Override
            public void onAccountsUpdated(Account[] accounts) {
                listener.onYandexAccountsUpdated(getAccounts());
            }
        };
        synchronized (listeners) {
            // Adding the same listener twice replaces its map entry but registers a second
            // wrapper, and only the later wrapper can be removed.
            listeners.put(listener, systemListener);
        }
        // false means the listener is not called at once with the current accounts; later calls
        // arrive on mainHandler.
        accountManager.addOnAccountsUpdatedListener(systemListener, mainHandler, false);
    }

    @Override
    public void removeOnYandexAccountsUpdateListener(OnYandexAccountsUpdateListener listener) {
        OnAccountsUpdateListener systemListener;
        synchronized (listeners) {
            systemListener = listeners.remove(listener);
        }
        // A listener that was never added, or was already removed, gives null here and is ignored.
        if (systemListener != null) {
            accountManager.removeOnAccountsUpdatedListener(systemListener);
        }
    }

    @Override
    public List<YandexAccount> getAccounts() {
        return getAccounts(config.createSelector());
    }

    /**
     * An account passes when its type's flag is among the accepted ones, its affinity and name are
     * those asked for (when asked) and it has a uid when one is required.
     */
    @Override
    public List<YandexAccount> getAccounts(AccountsPredicate predicate) {
        List<YandexAccount> accounts = new ArrayList<>();
        // The asked name is normalized once, so it is compared with each account's normalized name
        // on equal terms.
        String name = predicate.getAccountName() != null ? AccountNameUtil.normalize(predicate.getAccountName()) : null;
        for (Account2 account : store.getAccounts()) {
            // All four tests must pass. A null affinity or name in the predicate skips that test,
            // and the uid test applies only when the predicate requires one.
            if (AccountType.hasFlag(predicate.getAccountType(), AccountTypeMapper.toType(account.getAccountType()))
                    && (predicate.getAffinity() == null || predicate.getAffinity() == account.getAffinity())
                    && (name == null || name.equals(account.getNormalizedName()))
                    && (!predicate.isUidRequired() || account.getUid() != null)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    @Override
    public Account[] getAccounts(AmConfig config) {
        List<YandexAccount> accounts = getAccounts(config.createSelector());
        return accounts.toArray(new Account[accounts.size()]);
    }

    @Override
    public boolean hasAccounts(AccountsPredicate predicate) {
        return !getAccounts(predicate).isEmpty();
    }

    @Override
    public boolean hasAccounts(AmConfig config) {
        return hasAccounts(config.createSelector());
    }

    /**
     * Any account of that name, whatever the config accepts.
     */
    @Override
    public YandexAccount getAccount(String accountName) {
        return findAccount(accountName);
    }

    /**
     * Returns the first stored account whose normalized name equals the normalized argument,
     * whatever its type or affinity; a null name gives null.
     */
    private Account2 findAccount(String accountName) {
        if (accountName != null) {
            String name = AccountNameUtil.normalize(accountName);
            for (Account2 account : store.getAccounts()) {
                if (name.equals(account.getNormalizedName())) {
                    return account;
                }
            }
        }
        return null;
    }

    @Override
    public boolean hasAccount(String name) {
        return findAccount(name) != null;
    }

    @Override
    public void addAccount(YandexAccount account) {
        // Rebuilt as an Account2 so AccountStore receives its ExtraData; the uid travels inside
        // that ExtraData rather than separately.
        store.addAccount(new Account2(account.name, account.getPassword(), account.getAccountType(),
                account.getAffinity(), account.getExtraData()));
    }

    @Override
    public void addAccountExplicitly(String accountName, String password, String accountType, AmConfig config) {
        // The affinity comes from the config passed in, not from this instance's config.
        addAccount(YandexAccount.newInstance(accountName, password, accountType, null, config.getAffinity()));
    }

    @Override
    @SuppressWarnings("deprecation")
    public AccountManagerFuture<Boolean> removeAccount(Account account, AccountManagerCallback<Boolean> callback, Handler handler) {
        // A plain Account with the same name and type is built, so AccountManager receives that
        // rather than the caller's object.
        return accountManager.removeAccount(new Account(account.name, account.type), callback, handler);
    }

    /**
     * Null clears it; a name with no account leaves it unchanged and gives false.
     */
    @Override
    public boolean setCurrentAccount(String accountName) {
        if (accountName != null && findAccount(accountName) == null) {
            return false;
        }
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // getCurrentAccount sees the new name immediately.
        preferences().edit().putString(KEY_CURRENT_ACCOUNT, accountName).apply();
        return true;
    }

    @Override
    public boolean setCurrentAccount(YandexAccount account) {
        return setCurrentAccount(account != null ? account.name : null);
    }

    /**
     * Null when none is set or its account is gone.
     */
    @Override
    public YandexAccount getCurrentAccount() {
        // Only the name is stored, so a removed account yields null here while its stale name
        // stays in preferences until it is replaced or cleared.
        return findAccount(preferences().getString(KEY_CURRENT_ACCOUNT, null));
    }

    private SharedPreferences preferences() {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void logout(YandexAccount account, AmConfig amConfig) {
        YandexAccount current = getCurrentAccount();
        // A null account logs out whoever is current, while a different account leaves the current
        // one in place. Nothing is removed from AccountManager and no token is invalidated.
        if (current != null && (account == null || current.equals(account))) {
            setCurrentAccount((String) null);
        }
    }

    /**
     * The argument is the name of a known account, whose xtoken is used, or else an xtoken itself;
     * the server's data about its owner is stored with the account (added when new) and handed to
     * the callback on the main thread.
     */
    @Override
    public void updateAccountUserInfo(final String xToken, final YandexAccountUpdateCallback callback,
                                      final AmConfig amConfig, Activity activity) throws EmptyXTokenException {
        // Checked on the caller's thread, so an empty value fails at once instead of reaching the
        // callback.
        if (TextUtils.isEmpty(xToken)) {
            throw new EmptyXTokenException("xtoken is empty");
        }
        final AmConfig requestConfig = amConfig != null ? amConfig : config;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The argument is tried as an account name first; it is sent as the xtoken only
                // when no account has that name.
                Account2 account = findAccount(xToken);
                int error;
                try {
                    String token = account != null ? account.getPassword() : xToken;
                    // fetch blocks on the worker thread; a failure arrives as ExecutionException,
                    // whose cause decides the error code below.
                    ExtraData data = UserInfoRequest.fetch(requestConfig, token);
                    if (account == null) {
                        // A new account needs a login in the response; without one nothing is
                        // stored and the code is SERVER. New accounts get type login and the
                        // request config's affinity.
                        account = data.login == null ? null
                                : new Account2(data.login, token, "login", requestConfig.getAffinity(), data);
                    } else {
                        // An existing account merges the new data into its own ExtraData before
                        // being written back through the store.
                        account.getExtraData().mergeFrom(data);
                    }
                    if (account != null) {
                        store.addAccount(account);
                    }
                    error = account != null ? Consts.ErrorCode.OK : Consts.ErrorCode.SERVER;
                } catch (ExecutionException e) {
                    // NoConnectionError and TimeoutError map to NETWORK, and every other cause
                    // maps to SERVER.
                    error = e.getCause() instanceof NoConnectionError || e.getCause() instanceof TimeoutError
                            ? Consts.ErrorCode.NETWORK : Consts.ErrorCode.SERVER;
                } catch (InterruptedException e) {
                    error = Consts.ErrorCode.UNKNOWN;
                }
                // Copied into finals for the posted runnable. On an error the result may still be
                // the found account, or null.
                final YandexAccount result = account;
                final int code = error;
                // Without a callback the account is still stored; only the report is skipped.
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == Consts.ErrorCode.OK) {
                                callback.onUpdateSuccess(result);
                            } else {
                                callback.onUpdateError(result, code);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The current account, else an account the config accepts when the mode allows it.
     */
    @Override
    public YandexAccount tryAutoLogin(AutoLoginMode mode, AmConfig amConfig) {
        // A current account wins whatever the mode and whether or not the given config accepts it.
        YandexAccount current = getCurrentAccount();
        if (current != null) {
            return current;
        }
        List<YandexAccount> accounts = getAccounts(amConfig.createSelector());
        // EXACTLY_ONE_ACCOUNT needs exactly one match, so two accepted accounts give null. Any
        // other mode takes the first of one or more.
        boolean allowed = mode == AutoLoginMode.EXACTLY_ONE_ACCOUNT ? accounts.size() == 1 : !accounts.isEmpty();
        return allowed ? accounts.get(0) : null;
    }

    @Override
    public <A extends Activity & AutoLoginCallback> DialogFragment showAutoLoginDialog(A activity, YandexAccount account, AmConfig config) {
        throw new UnsupportedOperationException("The auto-login dialog is not part of this client");
    }

    @Override
    public Intent createAutoLoginIntent(Context context, YandexAccount account, AmConfig config) {
        throw new UnsupportedOperationException("The auto-login dialog is not part of this client");
    }

    @Override
    public void addAccountFromActivity(Activity activity, int requestCode, AmConfig accountsConfig) {
        // Started for a result, so the outcome arrives in the caller's onActivityResult with this
        // request code.
        activity.startActivityForResult(createAddAccountIntent(activity, accountsConfig), requestCode);
    }

    @Override
    public void addAccountFromFragment(Fragment fragment, int requestCode, AmConfig accountsConfig) {
        fragment.startActivityForResult(createAddAccountIntent(fragment.getActivity(), accountsConfig), requestCode);
    }

    @Override
    public void addAccountFromFragment(android.support.v4.app.Fragment fragment, int requestCode, AmConfig accountsConfig) {
        fragment.startActivityForResult(createAddAccountIntent(fragment.getActivity(), accountsConfig), requestCode);
    }

    private static Intent createAddAccountIntent(Context context, AmConfig config) {
        // An explicit component in the caller's package, with the config written into the extras
        // so the activity knows which client asks.
        Intent intent = new Intent(Consts.Action.ADD_ACCOUNT).setClassName(context, Consts.Manifest.Component.AUTHENTICATOR_ACTIVITY);
        ConfigBuilder.putToIntent(config, intent);
        return intent;
    }

    @Override
    public String blockingGetAuthToken(Account account, AmConfig config)
            throws AuthenticatorException, OperationCanceledException, IOException {
        // getResult blocks until the token arrives, so this must not run on the main thread; no
        // callback or handler is used.
        return getAuthToken(account, null, config, null).getResult().getString(AccountManager.KEY_AUTHTOKEN);
    }

    /**
     * The config travels in the options, so the authenticator asks the token for its client.
     */
    @Override
    public AccountManagerFuture<Bundle> getAuthToken(Account account, AccountManagerCallback<Bundle> callback,
                                                     AmConfig amConfig, Handler handler) {
        // The client id serves as the token type, and false for notifyAuthFailure means no
        // notification is shown when user action is needed.
        return accountManager.getAuthToken(new Account(account.name, account.type), amConfig.getClientId(),
                amConfig.toBundle(), false, callback, handler);
    }

    @Override
    public void invalidateAuthToken(String token) {
        // Invalidated under both the current and the old system account type, so the token leaves
        // the cache whichever type it was issued under.
        accountManager.invalidateAuthToken(Authenticator.getCurrentAccountTypeInSystem(), token);
        accountManager.invalidateAuthToken(Authenticator.getOldAccountTypeInSystem(), token);
    }

    @Override
    public AccountManagerFuture<Bundle> getAuthToken(Account account, AccountManagerCallback<Bundle> callback, AmConfig amConfig) {
        return getAuthToken(account, callback, amConfig, null);
    }

    @Override
    public Future<Bundle> getAuthTokenByCredentials(Credentials credentials, YandexAccountManagerCallback<Bundle> callback,
                                                    AmConfig origAmConfig, Handler handler) {
        return requestToken(credentials, AmTypes.Service.LOGIN, origAmConfig, callback, handler);
    }

    @Override
    public Future<Bundle> getPaymentToken(Credentials credentials, YandexAccountManagerCallback<Bundle> callback,
                                          AmConfig origAmConfig, Handler handler) {
        return requestToken(credentials, AmTypes.Service.PAYMENT, origAmConfig, callback, handler);
    }

    @Override
    public Future<Bundle> getAuthTokenByCredentials(Credentials credentials, YandexAccountManagerCallback<Bundle> callback,
                                                    AmConfig origAmConfig) {
        return requestToken(credentials, AmTypes.Service.LOGIN, origAmConfig, callback, null);
    }

    @Override
    public Future<Bundle> getPaymentToken(Credentials credentials, YandexAccountManagerCallback<Bundle> callback,
                                          AmConfig origAmConfig) {
        return requestToken(credentials, AmTypes.Service.PAYMENT, origAmConfig, callback, null);
    }

    /**
     * The bundle holds the token under KEY_AUTHTOKEN and the login under KEY_ACCOUNT_NAME; the
     * callback runs on the handler's thread, or the main one.
     */
    private Future<Bundle> requestToken(final Credentials credentials, final AmTypes.Service service, final AmConfig amConfig,
                                        final YandexAccountManagerCallback<Bundle> callback, Handler handler) {
        // The handler is chosen now, on the calling thread.
        final Handler target = handler != null ? handler : mainHandler;
        FutureTask<Bundle> task = new FutureTask<Bundle>(new Callable<Bundle>() {
            @Override
            public Bundle call() throws Exception {
                Bundle result = new Bundle();
                // An exception from TokenRequest.obtain is kept by the FutureTask and rethrown
                // from get as an ExecutionException.
                result.putString(AccountManager.KEY_AUTHTOKEN, TokenRequest.obtain(amConfig, service, credentials).payload.token);
                result.putString(AccountManager.KEY_ACCOUNT_NAME, credentials.login);
                return result;
            }
        }) {
            @Override
            protected void done() {
                // done runs after success, failure or cancellation, so the callback fires in all
                // three cases and must inspect the future itself.
                if (callback != null) {
                    final FutureTask<Bundle> self = this;
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.run(self);
                        }
                    });
                }
            }
        };
        // The task runs on the shared pool, and the caller can cancel it through the returned
        // Future.
        EXECUTOR.execute(task);
        return task;
    }

    @Override
    public Future<Bundle> subscribeToService(Account account, int serviceId, AmConfig originAmConfig,
                                             YandexAccountManagerCallback<Bundle> callback) {
        throw new UnsupportedOperationException("Service subscription is not part of this client");
    }

    @Override
    public Future<Bundle> getAmCode(Account account, AmConfig originAmConfig, YandexAccountManagerCallback<Bundle> callback) {
        throw new UnsupportedOperationException("AM codes are not part of this client");
    }

    @Override
    public Future<Bundle> getAuthTokenByAmCode(String amCode, YandexAccountManagerCallback<Bundle> callback, AmConfig finalAmConfig) {
        throw new UnsupportedOperationException("AM codes are not part of this client");
    }

    @Override
    public Intent getSocialApplicationBindIntent(String retPath, String packageName, String authSignature, AmConfig amConfig) {
        throw new UnsupportedOperationException("Social binding is not part of this client");
    }

    @Override
    public Intent getSocialBindIntent(String retPath, String socialAlias, AmConfig amConfig) {
        throw new UnsupportedOperationException("Social binding is not part of this client");
    }

    @Override
    public Future<Bundle> authorizeByCookie(String sessionCookie, String corpMailpopTokenUrl, AmConfig amConfig,
                                            YandexAccountManagerCallback<Bundle> callback) {
        throw new UnsupportedOperationException("Cookie authorization is not part of this client");
    }

    @Override
    public String getAuthUrl(AmConfig amConfig, String userFlow, String alias, Activity activity) {
        throw new UnsupportedOperationException("Authorization URLs are not part of this client");
    }

    @Override
    public String getAuthUrl(AmConfig amConfig, String userFlow, String alias, Activity activity, String authCodeChallenge) {
        throw new UnsupportedOperationException("Authorization URLs are not part of this client");
    }
}
