/*
 * Keeps a bookmark database and client folder models in step, in both directions. For writes, a
 * single root snapshot is taken from the database's root stream, client folders and bookmarks are
 * matched to it by native id, and an immediate sync follows. For reads, each emitted root is
 * converted into client folders and pushed into a resettable subject that backs shared data. The
 * root stream is subscribed only in setAccount, so the subject receives folders only after an
 * account is set. Folder and bookmark order in the root is rearranged to follow the order of the
 * client lists.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.maps.toolkit.datasync.binding.DataSourceBinding;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;
import ru.yandex.maps.toolkit.datasync.binding.util.CollectionUtils;
import ru.yandex.maps.toolkit.datasync.binding.util.rx.ResettableBehaviorSubject;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class BookmarkDatabaseBinding implements DataSourceBinding<Folder, FolderQuery>, FolderApi {

    @NonNull
    private final BookmarkDatabaseSource database;

    @NonNull
    private final ModelTransformer transformer = new ModelTransformer();

    /**
     * Caches the latest converted folder list for subscribers; it is fed only by the subscription
     * made in setAccount and emptied by reset.
     */
    @NonNull
    private final ResettableBehaviorSubject<List<Folder>> foldersSubject = ResettableBehaviorSubject.create();

    public BookmarkDatabaseBinding(@NonNull BookmarkDatabaseSource bookmarksDb) {
        database = bookmarksDb;
    }

    @Override
    public void setAccount(@Nullable Account account) {
        database.setAccount(account);
        // Every emitted root is converted into folders and forwarded to the subject; handing the
        // subscription to the database lets the database hold it. Each call adds one more
        // subscription.
        database.addSubscriptions(
                database.observeRoots()
                        .map(transformer::toFolders)
                        .subscribe(foldersSubject)
        );
    }

    @Override
    public void reset() {
        database.reset();
        // Resetting the subject after the database drops the cached list, so later subscribers get
        // no folders from before the reset.
        foldersSubject.reset();
    }

    @NonNull
    @Override
    public Class<FolderQuery> getQueryClass() {
        return FolderQuery.class;
    }

    @NonNull
    @Override
    public SharedData<Folder> getSharedData(@NonNull FolderQuery query) {
        // The query is not consulted; every caller gets the same folder stream, database errors
        // and events.
        Observable<List<Folder>> data = foldersSubject.asObservable();
        Observable<DataSyncException> errors = database.observeErrors();
        return new FolderSharedData(this, data, errors, database.observeEvents());
    }

    @NonNull
    @Override
    public Single<Folder> addFolder(@NonNull Folder folder) {
        // One root snapshot is written to, creating the folder when its native id is unknown, and
        // the emitted folder carries the ids the database assigned.
        return openRoot().map((BookmarksRoot r) -> writeFolderAndSync(folder, r));
    }

    private Folder writeFolderAndSync(@NonNull Folder folder, BookmarksRoot r) {
        Folder updatedFolder = deleteFolderFromRoot(r, folder);
        database.syncNow();
        return updatedFolder;
    }

    @NonNull
    @Override
    public Single<List<Folder>> addFolders(@NonNull List<Folder> folders) {
        return openRoot().map((BookmarksRoot r) -> writeFoldersAndSync(folders, r));
    }

    private List<Folder> writeFoldersAndSync(@NonNull List<Folder> folders, BookmarksRoot r) {
        List<Folder> updatedFolders = writeFolders(r, folders);
        database.syncNow();
        return updatedFolders;
    }

    @NonNull
    @Override
    public Completable removeFolder(@NonNull Folder folder) {
        // Removal runs as a side effect when the root arrives; a folder whose native id is absent
        // from the root is skipped, and the Completable still completes.
        return openRoot().doOnSuccess((BookmarksRoot r) -> removeFolderAndSync(folder, r)).toCompletable();
    }

    private void removeFolderAndSync(@NonNull Folder folder, BookmarksRoot r) {
        removeFolder(r, folder);
        database.syncNow();
    }

    @NonNull
    @Override
    public Completable clearFolders() {
        return openRoot().doOnSuccess((BookmarksRoot r) -> clearRootAndSave(r)).toCompletable();
    }

    private void clearRootAndSave(BookmarksRoot r) {
        clearRoot(r);
        database.syncNow();
    }

    @NonNull
    @Override
    public Completable syncFolders() {
        // Unlike the write methods, this touches no root and only returns the database's own sync.
        return database.sync();
    }

    @NonNull
    private Folder deleteFolderFromRoot(@NonNull BookmarksRoot root, @NonNull Folder folder) {
        return writeFolderAt(root, root.folderIndices(), folder);
    }

    @NonNull
    private Folder writeFolderAt(@NonNull BookmarksRoot root, @NonNull Map<String, Integer> folderIndices, @NonNull Folder folder) {
        // The builder starts with an empty bookmark list, which is refilled below with the
        // database-written bookmarks in client order.
        Folder.Builder builder = folder.toBuilder().setBookmarks(new ArrayList<>()); // clear bookmarks
        int nativeFolderIndex;

        Integer indexNullable = folderIndices.get(folder.getNativeId());
        // An unknown native id means a new folder; it is appended, so its index is the last child.
        if (indexNullable == null) {
            String nativeFolderId = root.addFolder(folder.getNativeId(), folder.getName(), folder.getTags());
            nativeFolderIndex = root.getChildCount() - 1;
            builder.setNativeId(nativeFolderId).build();
        } else {
            nativeFolderIndex = indexNullable;
            root.updateFolder(nativeFolderIndex, folder.getName(), folder.getTags());
        }
        int targetIndex = 0;

        // Stored bookmarks of this folder whose ids are not in the client list are removed first,
        // so the indices read below cover only kept bookmarks.
        Set<String> presentFolderIds = new HashSet<>(CollectionUtils.map(folder.getBookmarks(), Bookmark::getNativeId));
        root.removeBookmarks(nativeFolderIndex, id -> !presentFolderIds.contains(id));
        Map<String, Integer> bookmarkIndices = root.bookmarkIndices(nativeFolderIndex);
        for (Bookmark clientBookmark : folder.getBookmarks()) {
            bookmarkIndices = root.bookmarkIndices(nativeFolderIndex);
            Bookmark dbBookmark = writeBookmark(root, bookmarkIndices, nativeFolderIndex, clientBookmark);
            builder.addBookmark(dbBookmark);

            // The index map is read before writeBookmark, so only bookmarks that already existed
            // are found and moved to targetIndex. For stored [A, B] and client order [B, A]: B is
            // moved from 1 to 0 giving [B, A], then A is found at 1 and moved to 1.
            Integer oldIndex = bookmarkIndices.get(clientBookmark.getNativeId());
            if (oldIndex != null) {
                root.moveBookmark(nativeFolderIndex, oldIndex, targetIndex);
            }
            targetIndex++;
        }
        return builder.build();
    }

    @NonNull
    private List<Folder> writeFolders(@NonNull BookmarksRoot root, @NonNull List<Folder> folders) {
        // Folders missing from the client list are dropped from the root before any write.
        Set<String> presentFolderIds = new HashSet<>(CollectionUtils.map(folders, Folder::getNativeId));
        root.removeFolders(id -> !presentFolderIds.contains(id));
        // Read after removals and again after each write, so indices reflect the current root.
        Map<String, Integer> folderIndices = root.folderIndices();
        int targetIndex = 0;

        List<Folder> updatedFolders = new ArrayList<>();
        for (Folder clientFolder : folders) {
            Folder updatedFolder = deleteFolderFromRoot(root, clientFolder);
            updatedFolders.add(updatedFolder);

            // Re-reading here also finds a folder that was just appended. For stored [Y, X] and
            // client order [X, Y]: X is moved from 1 to 0, then Y is found at 1 and stays there.
            folderIndices = root.folderIndices();
            Integer oldIndex = folderIndices.get(clientFolder.getNativeId());
            if (oldIndex != null) {
                root.moveFolder(oldIndex, targetIndex);
            }

            targetIndex++;
        }
        return updatedFolders;
    }

    @NonNull
    private Bookmark writeBookmark(@NonNull BookmarksRoot root, @NonNull Map<String, Integer> bookmarkIndices, int folderIndex, @NonNull Bookmark bookmark) {
        String nativeBookmarkId;
        Integer bookmarkIndex = bookmarkIndices.get(bookmark.getNativeId());
        if (bookmarkIndex == null) {
            // New bookmarks are appended with their URI; the update call takes no URI argument.
            nativeBookmarkId = root.addBookmark(folderIndex, bookmark.getTitle(), bookmark.getDescription(), bookmark.getUri(), bookmark.getTags());
        } else {
            nativeBookmarkId = root.updateBookmark(folderIndex, bookmarkIndex, bookmark.getTitle(), bookmark.getDescription(), bookmark.getTags());
        }
        // The returned copy carries whichever id the database returned for the add or update.
        return bookmark.toBuilder().setNativeId(nativeBookmarkId).build();
    }

    private void removeFolder(@NonNull BookmarksRoot r, @NonNull Folder folder) {
        removeFolderAt(r, r.folderIndices(), folder);
    }

    private void removeFolderAt(@NonNull BookmarksRoot r, @NonNull Map<String, Integer> folderIndices, @NonNull Folder folder) {
        Integer folderIndex = folderIndices.get(folder.getNativeId());
        if (folderIndex != null) {
            r.removeFolder(folderIndex);
        }
    }

    private void clearRoot(@NonNull BookmarksRoot r) {
        r.clearFolders();
    }

    private Single<BookmarksRoot> openRoot() {
        // take(1) makes each write work on exactly one root snapshot; toSingle signals an error if
        // the stream completes without emitting a root.
        return database.observeRoots().take(1).toSingle();
    }

    /**
     * Converts a root into client models, using each record id as the native id that the write
     * paths look up.
     */
    static class ModelTransformer {

        private ModelTransformer() {}

        @NonNull
        private List<Folder> toFolders(@NonNull BookmarksRoot root) {
            List<com.yandex.maps.bookmarks.Folder> dbFolders = root.getFolders();
            List<Folder> clientFolders = new ArrayList<>(dbFolders.size());

            // Folders and their bookmarks keep the order in which the root returns them.
            for (com.yandex.maps.bookmarks.Folder dbFolder : dbFolders) {
                Folder clientFolder = new Folder(
                        dbFolder.getTitle(),
                        toBookmarks(root.getBookmarks(dbFolder)),
                        dbFolder.getTags(),
                        dbFolder.getRecordId()
                );
                clientFolders.add(clientFolder);
            }
            return clientFolders;
        }

        @NonNull
        private List<Bookmark> toBookmarks(@NonNull List<com.yandex.maps.bookmarks.Bookmark> dbBookmarks) {
            List<Bookmark> clientBookmarks = new ArrayList<>(dbBookmarks.size());
            for (com.yandex.maps.bookmarks.Bookmark dbBookmark : dbBookmarks) {
                Bookmark clientBookmark = new Bookmark(
                        dbBookmark.getTitle(),
                        dbBookmark.getDescription(),
                        dbBookmark.getUri(),
                        dbBookmark.getTags(),
                        dbBookmark.getRecordId()
                );
                clientBookmarks.add(clientBookmark);
            }
            return clientBookmarks;
        }
    }
}
