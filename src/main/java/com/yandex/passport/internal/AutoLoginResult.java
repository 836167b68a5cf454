/*
 * Immutable carrier of an auto-login outcome: the chosen account and whether a dialog must be
 * shown, both fixed at construction and returned unchanged by the getters.
 */
package com.yandex.passport.internal;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportAutoLoginResult;

/**
 * Результат попытки автоматического логина
 */
public final class AutoLoginResult implements PassportAutoLoginResult {
    private final PassportAccount account;
    private final boolean showDialog;

    public AutoLoginResult(PassportAccount account, boolean showDialog) {
        this.account = account;
        this.showDialog = showDialog;
    }

    @Override
    public final PassportAccount getAccount() {
        return account;
    }

    @Override
    public final boolean isShowDialogRequired() {
        return showDialog;
    }
}
