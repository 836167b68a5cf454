/*
 * Bridges AccountsLoader back into the selector view model. Only the loaded account list is passed
 * on, to accountsLiveData, and the loading flag is then cleared. That ends the progress state
 * started by reload.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.viewmodel.AccountsLoader;

import java.util.List;

final class AccountsLoadedCallback implements AccountsLoader.Callback {

    private final AccountSelectorViewModel viewModel;

    AccountsLoadedCallback(@NonNull AccountSelectorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAccountsLoaded(@NonNull AccountsSnapshot snapshot,
                                 @NonNull List accounts,
                                 @NonNull DomikSession loginProperties) {
        viewModel.accountsLiveData.postValue(accounts);
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
