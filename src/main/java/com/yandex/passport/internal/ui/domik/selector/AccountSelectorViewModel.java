/*
 * State for the account selector screen: it loads stored accounts, authorizes a selected one, and
 * removes accounts. Outcomes are published on live data and events: the account list, a login
 * result, and an account proposed for removal. These sit alongside the inherited loading flag and
 * message events. Each operation posts loading true, and the callback or task that completes it
 * posts false. The accounts provider and token provider are package-visible so AccountAuthRunnable
 * can perform the token request.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.viewmodel.AccountsLoader;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountSelectorViewModel extends BaseDomikViewModel {

    private static final String TAG = "AccountSelectorViewModel";

    /**
     * LiveData keeps the latest list, so an observer attached later still receives the current
     * accounts.
     */
    final MutableLiveData<List<MasterAccount>> accountsLiveData = new MutableLiveData<>();

    /**
     * Posted by AccountAuthRunnable when a token is obtained for the selected account.
     */
    final LiveEvent<AuthRepository.LoginResult> loginResult2 = new LiveEvent<>();

    /**
     * Posted by AccountAuthRunnable when token retrieval throws MissingValueException.
     */
    final LiveEvent<MasterAccount> accountForRemoval = new LiveEvent<>();

    final Accounts accountsProvider;

    final TokenProvider authorizer;

    private final DomikSession loginProperties;
    private final AccountsLoader accountsLoader;
    private final AccountRetriever accountsStorage;
    private final AccountWriter accountRemover;

    AccountSelectorViewModel(@NonNull Accounts accountsProvider,
                             @NonNull DomikSession domikSession,
                             @NonNull AccountRetriever accountsStorage,
                             @NonNull AccountWriter accountRemover,
                             @NonNull TokenProvider authorizer,
                             @NonNull AccountCache environment) {
        super(environment);
        this.accountsProvider = accountsProvider;
        loginProperties = domikSession;
        this.accountsStorage = accountsStorage;
        this.accountRemover = accountRemover;
        this.authorizer = authorizer;
        // The callback posts the loaded list to accountsLiveData and clears loading; it is the
        // only path that ends a reload.
        final AccountsLoadedCallback callback = new AccountsLoadedCallback(this);
        accountsLoader = registerInteraction(new AccountsLoader(accountsStorage, callback));
    }

    public final void reload() {
        // Loading is raised before the request, so observers see progress even if the loader
        // answers quickly.
        loading.postValue(Boolean.TRUE);
        accountsLoader.loadAccounts(loginProperties);
    }

    final void selectAccount(@NonNull MasterAccount account) {
        loading.postValue(Boolean.TRUE);
        // Credentials are picked by the environment stored in the account's uid, so accounts from
        // different environments use their own client credentials.
        trackCanceller(Requests.fromRunnable(AccountAuthRunnable.create(this, account,
                accountsProvider.credentialsFor(account.getUid().environment))));
    }

    final void removeAccount(@NonNull MasterAccount accountToRemove) {
        final Map<String, String> params = new HashMap<>();
        // The uid travels as a decimal string; for example, a uid value of 123 is reported as
        // "123".
        params.put("uid", String.valueOf(accountToRemove.getUid().getValue()));
        environment.tracker.reportEvent(Events.Carousel.DELETE_ACCOUNT, params);
        loading.postValue(Boolean.TRUE);
        accountRemover.removeAccount(accountToRemove, new AccountWriter.RemoveCallback() {
            @Override
            public void onSuccess() {
                // Reloading refreshes the list so the removed account disappears from the
                // selector.
                reload();
                loading.postValue(Boolean.FALSE);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the error is logged, converted to a message code for the screen, and
                // the spinner is cleared.
                Logger2.error(TAG, "Error remove account", e);
                messageEvents.postValue(errorHandler.exceptionToErrorCode(e));
                loading.postValue(Boolean.FALSE);
            }
        }, true);
    }
}
