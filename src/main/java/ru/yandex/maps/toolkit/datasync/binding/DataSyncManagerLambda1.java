/*
 * Action0 that binds a fixed account to the manager; openWithMigration runs it between the first
 * and second migration streams.
 */
package ru.yandex.maps.toolkit.datasync.binding;

import com.yandex.runtime.auth.Account;

import rx.functions.Action0;

public final class DataSyncManagerLambda1 implements Action0 {
    private final DataSyncManager manager;
    private final Account account;

    private DataSyncManagerLambda1(DataSyncManager manager, Account account) {
        this.manager = manager;
        this.account = account;
    }

    public static Action0 create(DataSyncManager manager, Account account) {
        return new DataSyncManagerLambda1(manager, account);
    }

    @Override
    public final void call() {
        manager.setAccount(account);
    }
}
