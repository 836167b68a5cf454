/*
 * State of the account list, loaded from the account manager contract and filtered by the config's
 * selector.
 */
package com.yandex.auth.login;

import com.yandex.auth.AmHelper;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.auth.base.BaseFragment2;

import java.util.List;

/**
 * The accounts that the client's config accepts, which one is selected and which one the client is
 * logged in with (-1 for none).
 */
public class AccountListState extends BaseFragment2.State {
    public List<YandexAccount> accounts;
    public int selectedIndex = -1;
    public int loggedInIndex = -1;

    /**
     * The first load selects the account that the config names, else the logged-in one, else the
     * first.
     */
    public void loadAccounts() {
        YandexAccountManagerContract contract = AmHelper.createContract(context, config);
        accounts = contract.getAccounts(config.createSelector());
        // List.indexOf gives -1 when the current account is not in the filtered list.
        loggedInIndex = accounts.indexOf(contract.getCurrentAccount());
        // Later reloads leave selectedIndex as it is; because it is a position, callers set it
        // again when the list changes, as onActivityResult does.
        if (selectedIndex < 0) {
            int named = indexOf(config.config.mSelectedAccount);
            // With no named account and loggedInIndex -1 this gives 0, the first account; an empty
            // list also gives 0.
            selectedIndex = named >= 0 ? named : Math.max(loggedInIndex, 0);
        }
    }

    /**
     * Compares names exactly; a null name or no match gives -1.
     */
    int indexOf(String accountName) {
        if (accountName != null) {
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).name.equals(accountName)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
