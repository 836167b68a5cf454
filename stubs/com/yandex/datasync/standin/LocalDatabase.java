// Stands in for the native DataSync library (com.yandex.datasync's DatabaseBinding): a handle on
// one local database. Each request is answered through the listener on the main thread once the
// request has returned. There is no server: a sync writes the database to its file and finishes,
// and a reset (which would drop what the server does not hold) keeps all that is stored.
package com.yandex.datasync.standin;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.ResolutionRule;

final class LocalDatabase implements Database {
    private final LocalStore store;
    private DatabaseListener listener;
    private boolean open = true;

    LocalDatabase(LocalStore store) {
        this.store = store;
    }

    /** Calls the listener later on the main thread, unless the database is closed by then. */
    private void answer(rx.functions.Action1<DatabaseListener> call) {
        LocalDatabaseManager.MAIN.post(() -> {
            if (open && listener != null) {
                call.call(listener);
            }
        });
    }

    @Override
    public void close() {
        open = false;
        store.save();
    }

    @Override
    public String getDatabaseId() {
        return store.databaseId;
    }

    @Override
    public boolean isValid() {
        return open;
    }

    @Override
    public void openSnapshot() {
        LocalSnapshot snapshot = new LocalSnapshot(store);
        answer(l -> l.onDatabaseSnapshot(snapshot));
    }

    @Override
    public void openSnapshotBlocking() {
        if (listener != null) {
            listener.onDatabaseSnapshot(new LocalSnapshot(store));
        }
    }

    @Override
    public void requestInfo() {
        answer(l -> l.onDatabaseInfo(store.info()));
    }

    @Override
    public void requestReset() {
        answer(DatabaseListener::onDatabaseReset);
    }

    @Override
    public void requestResetBlocking() {
        if (listener != null) {
            listener.onDatabaseReset();
        }
    }

    @Override
    public void requestSync() {
        answer(DatabaseListener::onDatabaseSyncStarted);
        answer(l -> {
            store.save();
            l.onDatabaseSyncFinished();
        });
    }

    @Override
    public void setListener(DatabaseListener databaseListener) {
        listener = databaseListener;
    }

    @Override
    public void setResolutionRule(String collectionId, String fieldId, ResolutionRule resolutionRule) {
        // Conflicts come from the server's copy; there is none.
    }

    @Override
    public void setSyncInterval(long interval) {
        // Nothing to sync with at intervals.
    }
}
