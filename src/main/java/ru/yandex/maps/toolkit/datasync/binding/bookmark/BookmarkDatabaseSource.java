/*
 * Exposes a bookmark database as reactive streams of the current BookmarksRoot, errors and
 * lifecycle events. On an account change it waits for the manager, then opens an unmanaged
 * database, registers a listener, and requests an open and a sync. The listener's onOpen callback
 * builds a BookmarksRoot, whose throttled change stream feeds the root subject. All subscriptions
 * share one composite that onReset clears before it detaches node listeners, resets the root
 * subject and closes the database. sync() completes on the next SYNC_FINISHED or DB_CLOSED event,
 * or fails with the next reported error.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.datasync.OutdatedError;
import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkDatabaseListener;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.maps.bookmarks.TreeNode;
import com.yandex.runtime.auth.Account;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSource;
import ru.yandex.maps.toolkit.datasync.binding.DataSyncEvent;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncRuntimeException;
import ru.yandex.maps.toolkit.datasync.binding.util.rx.ResettableBehaviorSubject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class BookmarkDatabaseSource extends DataSource {
    @NonNull
    private final Single<BookmarkManager> managerSingle;
    @NonNull
    private final String databaseName;

    @Nullable
    private BookmarkDatabase database;

    /**
     * One listener instance is both added at open and removed at reset, so the removal matches the
     * registration.
     */
    private final BookmarkDatabaseListener listener = new DatabaseListener();

    /**
     * The latest root is read back in onReset so that its node listeners are detached before
     * reset() is called.
     */
    private final ResettableBehaviorSubject<BookmarksRoot> rootSubject = ResettableBehaviorSubject.create();
    private final PublishSubject<DataSyncException> errorSubject = PublishSubject.create();
    private final PublishSubject<DataSyncEvent> eventSubject = PublishSubject.create();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BookmarkDatabaseSource(@NonNull final Single<BookmarkManager> nativeBookmarkManager, @NonNull final String databaseName) {
        this.managerSingle = nativeBookmarkManager;
        this.databaseName = databaseName;
    }

    public BookmarkDatabaseSource(@NonNull final BookmarkManager nativeBookmarkManager, @NonNull final String databaseName) {
        this(Single.just(nativeBookmarkManager), databaseName);
    }

    /**
     * Each account change opens the database for that account once the manager is available. The
     * subscription joins the others so that onReset() handles it.
     */
    @Override
    protected void onAccountChanged(@Nullable final Account account) {
        subscriptions.add(managerSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(manager -> openDatabase(account, manager))
        );
    }

    private void openDatabase(@Nullable final Account account, final BookmarkManager manager) {
        database = manager.openUnmanagedDatabase(databaseName, account);
        database.addListener(listener);
        database.requestOpen();
        // The subscription made by syncNow joins the composite, so a reset cancels a wait that is
        // still pending.
        syncNow();

        eventSubject.onNext(DataSyncEvent.DB_OPENED);
    }

    private void observeRoot(@NonNull final BookmarksRoot root) {
        // throttleLast collapses bursts into the last change of each 200 ms window, so five edits
        // within 150 ms yield one emission. onBackpressureLatest keeps only the newest item while
        // the main thread is behind.
        final Observable<BookmarksRoot> updatesThrottled = root
                .observeChanges()
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .map(node -> withRoot(root, node));

        // Each throttled change re-emits the same root object, so observers re-read the whole tree
        // rather than a diff.
        addSubscriptions(updatesThrottled.subscribe(rootSubject));

        // The root is emitted at once, so observers get it without waiting for a first change.
        rootSubject.onNext(root);
    }

    // Every node change is reported as a change of the whole root.
    static BookmarksRoot withRoot(@NonNull final BookmarksRoot root, final TreeNode node) {
        return root;
    }

    @Override
    protected void onReset() {
        // Clearing first unsubscribes the throttled stream and pending syncNow waits before the
        // listeners and the database are torn down.
        subscriptions.clear();

        final BookmarksRoot root = rootSubject.getValue();
        if (root != null) {
            root.removeListeners();
        }
        rootSubject.reset();

        if (database != null) {
            database.removeListener(listener);
            database.close();
            database = null;

            // DB_CLOSED is emitted only when a database was open. External sync() subscribers
            // treat it as completion, so they do not hang after a close.
            eventSubject.onNext(DataSyncEvent.DB_CLOSED);
        }
    }

    @NonNull
    public Observable<BookmarksRoot> observeRoots() {
        return rootSubject.asObservable();
    }

    @NonNull
    public Observable<DataSyncException> observeErrors() {
        return errorSubject.asObservable();
    }

    @NonNull
    public Observable<DataSyncEvent> observeEvents() {
        return eventSubject.asObservable();
    }

    @CheckResult
    @NonNull
    public Completable sync() {
        // defer runs the open check and requestSync at subscription time, so each subscription
        // issues its own request.
        return Completable.defer(this::awaitSync);
    }

    /**
     * A sync is requested only when a database is open and an account is bound. Otherwise no
     * request is made.
     */
    final Completable awaitSync() {
        if (database != null && !isDetached()) {
            database.requestSync();
            // Whichever stream fires first decides the result: SYNC_FINISHED or DB_CLOSED
            // completes it, while the first DataSyncException published for any cause fails it
            // with that exception.
            return observeEvents()
                    .filter(event -> DataSyncEvent.SYNC_FINISHED.equals(event)
                            || DataSyncEvent.DB_CLOSED.equals(event))
                    .take(1)
                    .toCompletable()
                    .ambWith(observeErrors()
                            .take(1)
                            .flatMap(e -> Observable.<Object>error((Throwable) e))
                            .toCompletable());
        }
        return Completable.complete();
    }

    public void syncNow() {
        // onErrorComplete only silences this subscription. The error still reaches observeErrors
        // subscribers, because errorSubject publishes it separately.
        addSubscriptions(sync().onErrorComplete().subscribe());
    }

    public void addSubscriptions(@NonNull final Subscription... subscriptions) {
        this.subscriptions.addAll(subscriptions);
    }

    private void resetDatabase() {
        if (database != null) {
            // An outdated local copy is dropped, then reopened and synced again under the same
            // name and account.
            database.requestDeleteLocal();
            database.requestOpen();
            syncNow();
        }
    }

    private class DatabaseListener extends SimpleBookmarkDatabaseListener {
        @Override
        public void onOpen(final com.yandex.maps.bookmarks.Folder rootFolder) {
            // Each open builds a fresh root that attaches the shared node listener to every node
            // present.
            observeRoot(new BookmarksRoot(rootFolder));
        }

        @Override
        public void onError(final com.yandex.runtime.Error error) {
            // Every error is published first. Only OutdatedError also triggers the local reset.
            errorSubject.onNext(new DataSyncRuntimeException(error));

            if (error instanceof OutdatedError) {
                resetDatabase();
            }
        }

        @Override
        public void onSyncStarted() {
            eventSubject.onNext(DataSyncEvent.SYNC_STARTED);
        }

        @Override
        public void onSyncFinished() {
            eventSubject.onNext(DataSyncEvent.SYNC_FINISHED);
        }
    }
}
