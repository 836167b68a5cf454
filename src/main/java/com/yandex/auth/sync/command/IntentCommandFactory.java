/*
 * Turns the retail BACKUP and CLEAR broadcasts into one command each, and any other action into an
 * empty list. Both commands check for a retail token first and do nothing without one. They share
 * the "retail_accounts" preference: BACKUP overwrites it with the current account names, and CLEAR
 * reads it to choose what to remove. A CLEAR run before any BACKUP therefore finds an empty set.
 */
package com.yandex.auth.sync.command;

import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.yandex.auth.AmHelper;
import com.yandex.auth.Consts;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.reg.CellProviderUtil;
import com.yandex.auth.util.AppContextProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The commands of the retail broadcasts, which act only on a device that has a retail token:
 * BACKUP remembers the accounts that belong to the device, CLEAR removes every other one.
 */
public class IntentCommandFactory {
    private static final IntentCommandFactory INSTANCE = new IntentCommandFactory();
    private static final String KEY_RETAIL_ACCOUNTS = "retail_accounts";

    public static IntentCommandFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The collection may be added to.
     */
    public Collection<SyncCommand> createCommands(Intent intent) {
        Collection<SyncCommand> commands = new ArrayList<>();
        if (Consts.Action.Retail.BACKUP.equals(intent.getAction())) {
            commands.add(new SyncCommand() {
                @Override
                public void execute() {
                    SharedPreferences preferences = AmHelper.getPreferences();
                    if (CellProviderUtil.getRetailToken(preferences) != null) {
                        Set<String> names = new HashSet<>();
                        for (Account2 account : AccountStore.get(AppContextProvider.getInstance()).getAccounts()) {
                            // Only the name is kept, not the type, so CLEAR later spares an
                            // account of any type that shares a kept name.
                            names.add(account.name);
                        }
                        // Replaces the previous backup wholly, so an account removed since then is
                        // no longer kept.
                        preferences.edit().putStringSet(KEY_RETAIL_ACCOUNTS, names).apply();
                    }
                }
            });
        } else if (Consts.Action.Retail.CLEAR.equals(intent.getAction())) {
            commands.add(new SyncCommand() {
                @Override
                @SuppressWarnings("deprecation")
                public void execute() {
                    SharedPreferences preferences = AmHelper.getPreferences();
                    if (CellProviderUtil.getRetailToken(preferences) != null) {
                        // A missing set reads as empty, and then every stored account is removed.
                        Set<String> kept = preferences.getStringSet(KEY_RETAIL_ACCOUNTS, new HashSet<String>());
                        AccountManager accountManager = AccountManager.get(AppContextProvider.getInstance());
                        for (Account2 account : AccountStore.get(AppContextProvider.getInstance()).getAccounts()) {
                            if (!kept.contains(account.name)) {
                                // The call gets no callback or handler, so the removals are
                                // requested one after another without waiting for their results.
                                accountManager.removeAccount(new android.accounts.Account(account.name, account.type), null, null);
                            }
                        }
                    }
                }
            });
        }
        return commands;
    }
}
