/*
 * Loads the stored accounts and reports them through a callback. loadAccounts wraps an
 * AccountsLoaderRunnable in a request and passes it to the inherited dispatch, which adds it to
 * the shared canceller group. That runnable reads accounts through accountStorage and reports to
 * listener; both are package-visible fields that it reads directly.
 */
package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

import java.util.List;

/**
 * A view model that loads accounts.
 */
public final class AccountsLoader extends Interaction {

    private static final String TAG = TotpViewModel.class.getSimpleName();

    @NonNull
    final AccountRetriever accountStorage;
    @NonNull
    final Callback listener;

    public AccountsLoader(@NonNull AccountRetriever accountStorage,
                          @NonNull Callback listener) {
        this.accountStorage = accountStorage;
        this.listener = listener;
    }

    /**
     * Returns at once. The result arrives later through Callback.onAccountsLoaded, which is
     * annotated as a worker-thread call, together with the same session object passed here.
     */
    public void loadAccounts(@NonNull DomikSession properties) {
        dispatch(Requests.fromRunnable(AccountsLoaderRunnable.create(AccountsLoader.this, properties)));
    }

    public interface Callback {

        /**
         * @param accountsSnapshot        all accounts
         * @param availableMasterAccounts accounts that passed the session's filter
         */
        @WorkerThread
        void onAccountsLoaded(@NonNull AccountsSnapshot accountsSnapshot,
                              @NonNull List<MasterAccount> availableMasterAccounts,
                              @NonNull DomikSession properties);

    }
}
