/*
 * Forwards each posted account list to the fragment's static showAccounts. Because the observer is
 * raw, the payload is cast to an untyped List without checking its elements.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.List;

final class AccountsListObserver implements Observer {

    private final AccountSelectorFragment fragment;

    private AccountsListObserver(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(@NonNull AccountSelectorFragment fragment) {
        return new AccountsListObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        AccountSelectorFragment.showAccounts(fragment, (List) o);
    }
}
