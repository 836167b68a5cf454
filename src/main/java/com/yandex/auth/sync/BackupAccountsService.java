/*
 * Turns each delivered intent into sync commands from two factories, merges them and hands them
 * all to the async task runner. Work runs on the IntentService worker thread, one intent at a
 * time.
 */
package com.yandex.auth.sync;

import android.app.IntentService;
import android.content.Intent;

import com.yandex.auth.AmHelper;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.sync.command.AccountCommandFactory;
import com.yandex.auth.sync.command.IntentCommandFactory;
import com.yandex.auth.sync.command.SyncCommand;
import com.yandex.auth.util.AppContextProvider;

import java.util.Collection;

public class BackupAccountsService extends IntentService {

    private static final String LOG_TAG = AmHelper.makeLogTag(BackupAccountsService.class);

    public BackupAccountsService() {
        super(LOG_TAG);
        // With redelivery on, if the process dies before onHandleIntent returns, the system
        // restarts the service and delivers the same intent again.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new StringBuilder("onHandleIntent: ").append(intent);
        AppContextProvider.init(this);
        if (intent != null) {
            Collection<SyncCommand> commands = IntentCommandFactory.getInstance().createCommands(intent);
            // addAll writes into the collection the intent factory returned, so that factory must
            // return a mutable collection.
            commands.addAll(AccountCommandFactory.getInstance().createCommands(intent));
            AsyncTaskRunner.getInstance().executeAll(commands);
        }
    }
}
