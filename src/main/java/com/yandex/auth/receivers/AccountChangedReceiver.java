/*
 * Reacts to the system broadcast sent when the set of device accounts changes by queueing an
 * AccountChangedCommand that carries the intent's action on the shared AsyncTaskRunner. It accepts
 * every intent it receives and declares no category.
 */
package com.yandex.auth.receivers;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yandex.auth.AmHelper;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.sync.command.AccountChangedCommand;
import com.yandex.auth.sync.command.SyncCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AccountChangedReceiver extends AuthenticationServiceReceiver {
    static {
        AmHelper.getTag(AccountChangedReceiver.class);
    }

    @Override
    public final boolean accepts(Context context, Intent intent) {
        // Filtering rests entirely on the single declared action, so any delivered intent is
        // handled.
        return true;
    }

    @Override
    public final void handleIntent(Context c, Intent intent) {
        // The runner takes a list of commands, so the one command is wrapped in a fresh list.
        final List<SyncCommand> commands = new ArrayList<>();
        commands.add(new AccountChangedCommand(intent.getAction()));
        AsyncTaskRunner.getInstance().submit(commands);
    }

    @Override
    @NonNull
    public final Collection<String> getActions() {
        return Collections.singletonList(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION);
    }

    @Override
    public final String getCategory() {
        return null;
    }
}
