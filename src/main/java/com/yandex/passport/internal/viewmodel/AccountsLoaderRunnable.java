/*
 * Reads every stored account, filters them with the session's filter and passes both the full and
 * the filtered lists to the loader's callback. It reaches through the loader's package-visible
 * accountStorage and listener fields.
 */
package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;

import java.util.ArrayList;
import java.util.List;

final class AccountsLoaderRunnable implements Runnable {
    private final AccountsLoader viewModel;
    private final DomikSession properties;

    private AccountsLoaderRunnable(AccountsLoader viewModel, DomikSession properties) {
        this.viewModel = viewModel;
        this.properties = properties;
    }

    public static Runnable create(AccountsLoader viewModel, DomikSession properties) {
        return new AccountsLoaderRunnable(viewModel, properties);
    }

    @Override
    public void run() {
        @NonNull
        List<MasterAccount> filteredAccounts;
        @NonNull
        AccountsSnapshot allAccounts;
        // A SecurityException while reading accounts is not propagated. Both the snapshot and the
        // filtered list become empty, so the callback still fires, with nothing to show.
        try {
            allAccounts = viewModel.accountStorage.getAccountsSnapshot();
            filteredAccounts = allAccounts.getUsers();
        } catch (SecurityException e) {
            filteredAccounts = new ArrayList<>();
            allAccounts = new AccountsSnapshot(new ArrayList<>());
        }
        AccountFilter accountFilter;
        // With social authorization enabled, a filter is rebuilt from the session filter with
        // shouldFilterUnsubscribed set to false. Otherwise the session filter is used as is.
        if (properties.visualProperties.isSocialAuthorizationEnabled) {
            AccountFilter.FilterBuilder filterBuilder = new AccountFilter.FilterBuilder(properties.filter);
            filterBuilder.shouldFilterUnsubscribed = false;
            accountFilter = filterBuilder.build();
        } else {
            accountFilter = properties.filter;
        }
        filteredAccounts = accountFilter.filter(filteredAccounts);

        // Called on whichever thread runs this runnable. allAccounts stays unfiltered, and
        // filteredAccounts is the filter's output.
        viewModel.listener.onAccountsLoaded(allAccounts, filteredAccounts, properties);
    }
}
