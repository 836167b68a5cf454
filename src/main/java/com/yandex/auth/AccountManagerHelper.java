/*
 * Turns system accounts into Account2 records. read gathers the password and three user-data
 * entries of one account, and getAccounts applies it to the accounts of the current system type
 * and then of the old one. The single-field getters read one entry without building a record, and
 * every call goes to the AccountManager of the context given at construction.
 */
package com.yandex.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.auth.ob.Account2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the accounts that Android's AccountManager keeps for the account manager: the xtoken is the
 * account's password, and the user data holds the type name, the affinity and the extra data.
 */
public class AccountManagerHelper {
    protected static final String KEY_ACCOUNT_TYPE = "account_type";
    protected static final String KEY_AFFINITY = "affinity";
    protected static final String KEY_EXTRA_DATA = "extra_data";
    /**
     * The type name of accounts of the old system type that have none.
     */
    static final String OLD_ACCOUNT_TYPE_NAME = "managed_v1";

    protected final AccountManager accountManager;

    public AccountManagerHelper(Context context) {
        this.accountManager = AccountManager.get(context);
    }

    /**
     * The account's type name: "team" for team accounts.
     */
    public String getAccountRole(Account account) {
        return accountManager.getUserData(account, KEY_ACCOUNT_TYPE);
    }

    /**
     * The login that the server knows, else the account name.
     */
    public String getUserLogin(Account account) {
        // The extra data's login can differ from the system account's name; missing or unparseable
        // extra data yields a null login and so falls back to the name.
        String login = ExtraData.fromString(accountManager.getUserData(account, KEY_EXTRA_DATA)).login;
        return login != null ? login : account.name;
    }

    /**
     * Accounts of the current system type first, then those of the old one.
     */
    public List<Account2> getAccounts() {
        List<Account2> accounts = new ArrayList<>();
        for (String type : new String[]{Authenticator.getCurrentAccountTypeInSystem(), Authenticator.getOldAccountTypeInSystem()}) {
            for (Account account : accountManager.getAccountsByType(type)) {
                accounts.add(read(account));
            }
        }
        return accounts;
    }

    public Account2 read(Account account) {
        String typeName = accountManager.getUserData(account, KEY_ACCOUNT_TYPE);
        // Only old-type accounts get the placeholder; a current-type account with no stored type
        // name keeps null, which AccountTypeMapper.toType maps to LOGIN just as it maps the
        // placeholder.
        if (typeName == null && account.type.equals(Authenticator.getOldAccountTypeInSystem())) {
            typeName = OLD_ACCOUNT_TYPE_NAME;
        }
        return new Account2(account.name, accountManager.getPassword(account), typeName,
                AmTypes.Affinity.getValue(accountManager.getUserData(account, KEY_AFFINITY)),
                ExtraData.fromString(accountManager.getUserData(account, KEY_EXTRA_DATA)));
    }
}
