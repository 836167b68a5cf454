/*
 * Forwards a login-result event to the fragment's static finishWithResult, casting the payload to
 * AuthRepository.LoginResult. Any other payload type throws ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class AccountResultObserver implements EventObserver {

    private final AccountSelectorFragment fragment;

    private AccountResultObserver(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(@NonNull AccountSelectorFragment fragment) {
        return new AccountResultObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        AccountSelectorFragment.finishWithResult(this.fragment, (AuthRepository.LoginResult) o);
    }
}
