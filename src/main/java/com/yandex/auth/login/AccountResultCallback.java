/*
 * Routes the account dialog's outcome into AccountListFragment. A chosen account is submitted,
 * while a removal or any failure reloads the list through the fragment's static reloadAccounts.
 */
package com.yandex.auth.login;

import com.yandex.auth.YandexAccount;
import com.yandex.auth.base.ResultCallback;

/**
 * What the account dialog decided: an account to log in with, or null when the account was
 * removed, which reloads the list.
 */
final class AccountResultCallback implements ResultCallback<YandexAccount, Exception> {
    private final AccountListFragment fragment;

    AccountResultCallback(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(YandexAccount account) {
        if (account != null) {
            fragment.submitAccount(account);
        } else {
            AccountListFragment.reloadAccounts(fragment);
        }
    }

    @Override
    public void onError(Exception error) {
        // A failed removal also reloads, so the list shows whatever the device now holds.
        AccountListFragment.reloadAccounts(fragment);
    }
}
