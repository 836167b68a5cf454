/*
 * Action1 applied to each registered migration: it asks the migration for its two streams and
 * appends them to lists owned by openWithMigration. The lists are shared, not copied, so the
 * caller sees every added stream once the registry has been walked.
 */
package ru.yandex.maps.toolkit.datasync.binding;

import com.yandex.runtime.auth.Account;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;

import rx.functions.Action1;

public final class DataSyncManagerLambda2 implements Action1 {
    private final DataSyncManager manager;
    private final Account previousAccount;
    private final Account account;
    private final List firstStreams;
    private final List secondStreams;

    private DataSyncManagerLambda2(DataSyncManager manager, Account previousAccount, Account account, List firstStreams, List secondStreams) {
        this.manager = manager;
        this.previousAccount = previousAccount;
        this.account = account;
        this.firstStreams = firstStreams;
        this.secondStreams = secondStreams;
    }

    public static Action1 create(DataSyncManager manager, Account previousAccount, Account account, List firstStreams, List secondStreams) {
        return new DataSyncManagerLambda2(manager, previousAccount, account, firstStreams, secondStreams);
    }

    @Override
    public final void call(Object obj) {
        // Casts each registry element to DataSyncMigration; any other element fails here with
        // ClassCastException.
        DataSyncManager.addMigrationStreams(manager, previousAccount, account, firstStreams, secondStreams, (DataSyncMigration) obj);
    }
}
