/*
 * Triggers an immediate sync of one account through Android's ContentResolver. The uid is looked
 * up in a fresh reconcile of the accounts. The matching system Account is then handed to
 * requestSync under the authority read from resources, and a synchronization event is reported.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;

/**
 * Refreshes one account on request: asks the system to run the passport's sync for the account's
 * system entry at once.
 */
public class AccountSynchronizer {
    private final Context context;
    private final AccountSynchronizer2 accountsRetriever;
    private final AccountWriter accountWriter;
    private final AccountCache accountCache;

    public AccountSynchronizer(Context context, AccountSynchronizer2 accountsRetriever, AccountWriter accountWriter,
                               AccountCache accountCache) {
        this.context = context;
        this.accountsRetriever = accountsRetriever;
        this.accountWriter = accountWriter;
        this.accountCache = accountCache;
    }

    public void synchronize(Uid2 uid) throws PassportAccountNotFoundException {
        // An unknown uid throws PassportAccountNotFoundException before any sync is requested or
        // any event is reported.
        MasterAccount account = accountsRetriever.reconcile().findByUid(uid);
        if (account == null) {
            throw new PassportAccountNotFoundException(uid);
        }
        Bundle extras = new Bundle();
        // Together, the manual and expedited extras ask the platform to run the sync now, ignoring
        // the usual sync settings and backoff, instead of at its next scheduled time.
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account.getAccount(), context.getString(R.string.passport_sync_adapter_content_authority), extras);
        // requestSync returns without waiting for the sync, so this event is reported once the
        // request is queued and says nothing about whether the sync succeeded.
        accountCache.tracker.reportEvent(Events.Core.SYNCHRONIZATION, new ArrayMap<String, String>());
    }
}
