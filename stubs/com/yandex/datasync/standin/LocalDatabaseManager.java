// Stands in for the native DataSync library (com.yandex.datasync's DatabaseManagerBinding) and its
// cloud server, neither of which can be had here. Databases are local: one LocalStore per account
// and database id, kept for the process and in a small file under the app's files folder. There
// is no server, so a sync completes with what is stored. Listeners are called on the main thread,
// after the request that they answer has returned, as the native library calls them.
package com.yandex.datasync.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseInfo;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.ListListener;
import com.yandex.runtime.auth.Account;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalDatabaseManager implements DatabaseManager {
    private static final LocalDatabaseManager INSTANCE = new LocalDatabaseManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, LocalStore> stores = new HashMap<>();
    private ListListener listListener;
    private boolean forceLegacyFormat;

    public static LocalDatabaseManager getInstance() {
        return INSTANCE;
    }

    private LocalDatabaseManager() {
    }

    /** Where an account's databases are kept; none (memory only) before the runtime has a context. */
    private static File folder(Account account) {
        Context context = com.yandex.runtime.Runtime.getApplicationContext();
        if (context == null) {
            return null;
        }
        return new File(context.getFilesDir(), "datasync/" + (account == null ? "anonymous" : account.uid()));
    }

    synchronized LocalStore store(String databaseId, Account account) {
        String key = (account == null ? "" : account.uid()) + "/" + databaseId;
        LocalStore store = stores.get(key);
        if (store == null) {
            File folder = folder(account);
            store = new LocalStore(databaseId, folder == null ? null : new File(folder, databaseId + ".json"));
            stores.put(key, store);
        }
        return store;
    }

    /** A snapshot of a local database, for the bookmarks stand-in, which keeps its tree in one. */
    public com.yandex.datasync.Snapshot openSnapshot(String databaseId, Account account) {
        return new LocalSnapshot(store(databaseId, account));
    }

    @Override
    public void deleteDatabase(String databaseId, DeleteListener deleteListener, Account account) {
        LocalStore store = store(databaseId, account);
        store.delete();
        synchronized (this) {
            stores.values().remove(store);
        }
        MAIN.post(deleteListener::onDeleted);
    }

    @Override
    public void initialize(String clientId, String clientSecret) {
        // Identifies the client to the server; there is none.
    }

    @Override
    public boolean isForceLegacyFormat() {
        return forceLegacyFormat;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onPause() {
        synchronized (this) {
            for (LocalStore store : stores.values()) {
                store.save();
            }
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public Database openDatabase(String databaseId, Account account) {
        return new LocalDatabase(store(databaseId, account));
    }

    @Override
    public void requestDatabaseList(Account account) {
        String prefix = (account == null ? "" : account.uid()) + "/";
        List<DatabaseInfo> infos = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, LocalStore> entry : stores.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    infos.add(entry.getValue().info());
                }
            }
        }
        MAIN.post(() -> {
            if (listListener != null) {
                listListener.onListReceived(infos);
            }
        });
    }

    @Override
    public void setForceLegacyFormat(boolean forceLegacyFormat) {
        this.forceLegacyFormat = forceLegacyFormat;
    }

    @Override
    public void setListListener(ListListener listListener) {
        this.listListener = listListener;
    }

    @Override
    public void setListSyncInterval(long interval, Account account) {
        // No server to list databases from at intervals.
    }
}
