/*
 * Immutable snapshot of an Android Account's name and type, built either from the Account itself
 * or by copying another snapshot.
 */
package com.yandex.auth.state;

import android.accounts.Account;

public class AccountInfo {

    public final String name;
    public final String type;

    public AccountInfo(Account account) {
        this.name = account.name;
        this.type = account.type;
    }

    public AccountInfo(AccountInfo info) {
        this.name = info.name;
        this.type = info.type;
    }
}
