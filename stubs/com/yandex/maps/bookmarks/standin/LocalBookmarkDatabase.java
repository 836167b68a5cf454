// Stands in for the native bookmarks library (com.yandex.maps.bookmarks' BookmarkDatabaseBinding):
// one bookmark database, a tree of folders and bookmarks kept as records of the collection
// "nodes" in the DataSync stand-in's database of the same id and account. The root is the record
// "root"; a folder lists its children's record ids. Listeners are called on the main thread after
// the request returns. There is no server: a sync finishes with what is stored.
package com.yandex.maps.bookmarks.standin;

import com.yandex.datasync.Collection;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.DatabaseManagerFactory;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.datasync.standin.LocalDatabaseManager;
import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkDatabaseListener;
import com.yandex.maps.bookmarks.DeleteListener;
import com.yandex.runtime.auth.Account;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalBookmarkDatabase implements BookmarkDatabase {
    static final String ROOT = "root";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String databaseId;
    private final Account account;
    private final List<BookmarkDatabaseListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, LocalTreeNode> nodes = new HashMap<>();
    private Snapshot snapshot;
    private boolean valid = true;

    LocalBookmarkDatabase(String databaseId, Account account) {
        this.databaseId = databaseId;
        this.account = account;
    }

    Collection records() {
        return snapshot.collection("nodes");
    }

    /** The one node object of a record, made the first time it is asked for. */
    LocalTreeNode node(String recordId) {
        LocalTreeNode node = nodes.get(recordId);
        if (node == null) {
            boolean folder = "folder".equals(records().record(recordId).fieldAsString("kind"));
            node = folder ? new LocalFolder(this, recordId) : new LocalBookmark(this, recordId);
            nodes.put(recordId, node);
        }
        return node;
    }

    void forget(String recordId) {
        nodes.remove(recordId);
    }

    @Override
    public void close() {
        valid = false;
        if (snapshot != null) {
            snapshot.close();
            snapshot = null;
        }
        nodes.clear();
        for (BookmarkDatabaseListener listener : listeners) {
            MAIN.post(listener::onClosed);
        }
    }

    @Override
    public void requestOpen() {
        MAIN.post(() -> {
            if (!valid) {
                return;
            }
            if (snapshot == null) {
                snapshot = LocalDatabaseManager.getInstance().openSnapshot(databaseId, account);
            }
            if (!records().hasRecord(ROOT)) {
                records().insertRecord(ROOT).setField("kind", "folder").setField("title", "")
                        .setEmptyList("tags").setEmptyList("children");
            }
            LocalFolder root = (LocalFolder) node(ROOT);
            for (BookmarkDatabaseListener listener : listeners) {
                listener.onOpen(root);
            }
        });
    }

    @Override
    public void requestDelete(DeleteListener listener) {
        requestDeleteLocal();
        DatabaseManagerFactory.getInstance().deleteDatabase(databaseId, new DatabaseManager.DeleteListener() {
            @Override
            public void onDeleted() {
                listener.onDeleted();
            }

            @Override
            public void onError(com.yandex.runtime.Error error) {
                listener.onDeleteError(error);
            }
        }, account);
    }

    @Override
    public void requestDeleteLocal() {
        for (LocalTreeNode node : nodes.values()) {
            node.invalidate();
        }
        nodes.clear();
        if (snapshot != null) {
            for (RecordIterator records = records().records(); records.hasNext(); ) {
                records().deleteRecord(records.next().recordId());
            }
        }
    }

    @Override
    public void requestSync() {
        MAIN.post(() -> {
            if (!valid) {
                return;
            }
            for (BookmarkDatabaseListener listener : listeners) {
                listener.onSyncStarted();
            }
            for (BookmarkDatabaseListener listener : listeners) {
                listener.onSyncFinished();
            }
        });
    }

    @Override
    public void addListener(BookmarkDatabaseListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(BookmarkDatabaseListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setSyncInterval(long seconds) {
        // Nothing to sync with at intervals.
    }

    @Override
    public boolean isValid() {
        return valid;
    }
}
