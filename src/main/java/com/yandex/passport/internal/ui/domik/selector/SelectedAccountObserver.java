/*
 * Event observer that asks the fragment to show the removal confirmation dialog for the account in
 * the event, via the static showRemoveAccountDialog. The payload is cast to MasterAccount.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SelectedAccountObserver implements EventObserver {

    private final AccountSelectorFragment fragment;

    private SelectedAccountObserver(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(@NonNull AccountSelectorFragment fragment) {
        return new SelectedAccountObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        AccountSelectorFragment.showRemoveAccountDialog(fragment, (MasterAccount) o);
    }
}
