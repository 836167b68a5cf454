/*
 * Database listener whose callbacks all do nothing, so a subclass overrides only the events it
 * handles.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.DatabaseInfo;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.Snapshot;

public class SimpleDatabaseListener implements DatabaseListener {
    @Override
    public void onDatabaseInfo(DatabaseInfo info) {}

    @Override
    public void onDatabaseReset() {}

    @Override
    public void onDatabaseError(com.yandex.runtime.Error error) {}

    @Override
    public void onDatabaseSnapshot(Snapshot snapshot) {}

    @Override
    public void onDatabaseSyncStarted() {}

    @Override
    public void onDatabaseSyncFinished() {}
}
