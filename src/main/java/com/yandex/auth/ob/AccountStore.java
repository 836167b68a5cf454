/*
 * Bridges Account2 objects and Android AccountManager entries. findByUid filters the accounts read
 * through the inherited getAccounts. addAccount writes the name, system type and xtoken, and
 * stores the account type, affinity and ExtraData text as user data.
 */
package com.yandex.auth.ob;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import com.yandex.auth.AccountManagerHelper;
import com.yandex.auth.AmTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds and finds the account manager's accounts in Android's AccountManager.
 */
public class AccountStore extends AccountManagerHelper {
    /**
     * Null matches accounts of every affinity.
     */
    private final AmTypes.Affinity affinity;

    public AccountStore(Context context, AmTypes.Affinity affinity) {
        super(context);
        this.affinity = affinity;
    }

    /**
     * A store with no affinity, so findByUid matches accounts of any affinity.
     */
    public static AccountStore get(Context context) {
        return new AccountStore(context, null);
    }

    /**
     * Accounts of the store's affinity with this uid; none for a null uid.
     */
    public List<Account2> findByUid(String uid) {
        List<Account2> found = new ArrayList<>();
        if (uid != null) {
            for (Account2 account : getAccounts()) {
                // equals is called on the argument, so accounts whose uid is null simply fail to
                // match instead of throwing.
                if (uid.equals(account.getUid()) && (affinity == null || affinity == account.getAffinity())) {
                    found.add(account);
                }
            }
        }
        return found;
    }

    /**
     * Adds the account, or updates the xtoken and data of the account of that name and type.
     */
    public void addAccount(Account2 account) {
        // The system entry is keyed only by name and system type, so two Account2 objects with
        // equal name and type map to one entry.
        Account system = new Account(account.name, account.type);
        Bundle userData = new Bundle();
        userData.putString(KEY_ACCOUNT_TYPE, account.getAccountType());
        // The affinity is saved by its enum name, or as null when the account has none.
        userData.putString(KEY_AFFINITY, account.getAffinity() != null ? account.getAffinity().name() : null);
        userData.putString(KEY_EXTRA_DATA, account.getExtraData().toString());
        // addAccountExplicitly returns false when the account already exists or cannot be added.
        // The password and each user-data key are then written one by one over the existing entry.
        if (!accountManager.addAccountExplicitly(system, account.getPassword(), userData)) {
            accountManager.setPassword(system, account.getPassword());
            for (String key : userData.keySet()) {
                accountManager.setUserData(system, key, userData.getString(key));
            }
        }
    }
}
