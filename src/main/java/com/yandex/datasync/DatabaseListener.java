/*
 * Callbacks for a database's error, info, reset, snapshot, and sync start and finish events.
 */
package com.yandex.datasync;

public interface DatabaseListener {
    void onDatabaseError(com.yandex.runtime.Error error);

    void onDatabaseInfo(DatabaseInfo databaseInfo);

    void onDatabaseReset();

    void onDatabaseSnapshot(Snapshot snapshot);

    void onDatabaseSyncFinished();

    void onDatabaseSyncStarted();
}
