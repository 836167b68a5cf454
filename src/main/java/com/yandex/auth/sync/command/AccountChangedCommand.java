/*
 * Builds a "type/name" key for every stored account and reports the keys missing from the saved
 * set. It saves the new set only when it differs from the old one. A run for the system broadcast
 * also sends the app's own accounts-changed broadcast. A run for that broadcast only records the
 * set, so the change is not sent on again.
 */
package com.yandex.auth.sync.command;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.yandex.auth.AmHelper;
import com.yandex.auth.Consts;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.util.AppContextProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Compares the accounts with those seen last time: new ones are reported when accounts are
 * tracked, and a change seen through the system's broadcast is told to the other account manager
 * apps.
 */
public class AccountChangedCommand implements SyncCommand {
    private static final String KEY_KNOWN_ACCOUNTS = "known_accounts";

    private final String action;

    public AccountChangedCommand(String action) {
        this.action = action;
    }

    @Override
    public void execute() {
        Context context = AppContextProvider.getInstance();
        SharedPreferences preferences = AmHelper.getPreferences();
        // The default empty set makes every account new on the first run, so each one is reported
        // once while tracking is on.
        Set<String> known = preferences.getStringSet(KEY_KNOWN_ACCOUNTS, new HashSet<String>());
        Set<String> current = new HashSet<>();
        for (Account2 account : AccountStore.get(context).getAccounts()) {
            current.add(account.type + "/" + account.name);
            if (!known.contains(account.type + "/" + account.name) && AccountTrackingConfig.isTrackAccounts()) {
                Analytics.trackAccount(account, "sync");
            }
        }
        // With no change, both the save and the broadcast are skipped.
        if (current.equals(known)) {
            return;
        }
        // This is a fresh set, so the set read from preferences is never written back.
        preferences.edit().putStringSet(KEY_KNOWN_ACCOUNTS, current).apply();
        if (AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION.equals(action)) {
            context.sendBroadcast(new Intent(Consts.Action.YANDEX_ACCOUNTS_CHANGED));
        }
    }
}
