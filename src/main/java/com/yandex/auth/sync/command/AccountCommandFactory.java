/*
 * Maps a broadcast to its commands. Both accounts-changed actions get one AccountChangedCommand
 * carrying the action, which decides whether to rebroadcast. Any other action gets an empty list,
 * never null.
 */
package com.yandex.auth.sync.command;

import android.accounts.AccountManager;
import android.content.Intent;

import com.yandex.auth.Consts;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The commands of a broadcast that the accounts changed: the system's or another account manager
 * app's.
 */
public class AccountCommandFactory {
    /**
     * One stateless instance serves every caller.
     */
    private static final AccountCommandFactory INSTANCE = new AccountCommandFactory();

    public static AccountCommandFactory getInstance() {
        return INSTANCE;
    }

    public Collection<SyncCommand> createCommands(Intent intent) {
        Collection<SyncCommand> commands = new ArrayList<>();
        String action = intent.getAction();
        if (AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION.equals(action) || Consts.Action.YANDEX_ACCOUNTS_CHANGED.equals(action)) {
            commands.add(new AccountChangedCommand(action));
        }
        return commands;
    }
}
