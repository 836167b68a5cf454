/*
 * Exposes a named DataSync database as a DataSource whose snapshots, records, errors and lifecycle
 * events are RxJava streams. On an account change it waits for the DatabaseManager on the Android
 * main thread, opens the database, installs DatabaseListener and asks for a snapshot. From then on
 * the listener feeds the snapshot, error and event subjects. syncCompletable first pushes every
 * record of the latest snapshot to the record stream, then requests a sync and waits for
 * SYNC_FINISHED. onReset cancels tracked work, closes the snapshot and the database and emits
 * DB_CLOSED, while resetDatabase keeps the database and reopens a snapshot.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.OutdatedError;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.auth.Account;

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

public class DataSyncSource extends DataSource {

    /**
     * One listener instance serves every database this source opens. onReset detaches it before
     * closing the database.
     */
    private final DatabaseListener listener = new DatabaseListener();
    /**
     * Holds the latest snapshot. clearSnapshot reads it back through getValue so it can be closed
     * before the subject is reset.
     */
    private final ResettableBehaviorSubject<Snapshot> snapshotSubject = ResettableBehaviorSubject.create();
    private final PublishSubject<DataSyncException> errorSubject = PublishSubject.create();
    private final PublishSubject<Record> recordSubject = PublishSubject.create();
    private final PublishSubject<DataSyncEvent> eventSubject = PublishSubject.create();
    /**
     * Tracks work started by onAccountChanged, sync, refresh and addSubscriptions. onReset cancels
     * all of it with clear, and the composite stays usable for new work afterwards.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The constructor that takes a plain manager wraps it in Single.just, so both constructors end
     * up with the same path.
     */
    private final Single<DatabaseManager> databaseManager;
    private final String databaseName;

    /**
     * Null until openDatabase runs and again after onReset, so every method checks it before use.
     */
    @Nullable
    private Database database;

    public DataSyncSource(@NonNull Single<DatabaseManager> nativeDatabaseManager, @NonNull String dbName) {
        this.databaseManager = nativeDatabaseManager;
        this.databaseName = dbName;
    }

    public DataSyncSource(@NonNull DatabaseManager nativeDatabaseManager, @NonNull String dbName) {
        this(Single.just(nativeDatabaseManager), dbName);
    }

    @NonNull
    public String getDatabaseName() {
        return databaseName;
    }

    @Override
    protected void onAccountChanged(@Nullable Account account) {
        // The subscription is tracked so that onReset can cancel an open that is still waiting for
        // the manager.
        subscriptions.add(
                databaseManager.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(databaseManager -> openDatabase(account, databaseManager))
        );
    }

    private void openDatabase(@Nullable Account account, DatabaseManager databaseManager) {
        // The listener is installed before openSnapshot, so snapshot and sync callbacks for this
        // database reach the subjects.
        database = databaseManager.openDatabase(databaseName, account);
        database.setListener(listener);
        database.openSnapshot();
        // A sync is requested only when an account is bound: an anonymous database stays local.
        if (!isDetached()) {
            database.requestSync();
        }
        // DB_OPENED is sent once the snapshot and sync have been requested, not when the snapshot
        // actually arrives.
        eventSubject.onNext(DataSyncEvent.DB_OPENED);
    }

    @Override
    protected void onReset() {
        // Clearing first keeps a pending openDatabase from running after the close below.
        subscriptions.clear();
        clearSnapshot();
        if (database != null) {
            database.setListener(null);
            database.close();
            database = null;
            // Sent only when a database was open, so calling onReset twice in a row emits
            // DB_CLOSED once.
            eventSubject.onNext(DataSyncEvent.DB_CLOSED);
        }
    }

    @NonNull
    public Observable<Snapshot> getSnapshots() {
        return snapshotSubject;
    }

    @NonNull
    public Observable<DataSyncException> getErrors() {
        return errorSubject.asObservable();
    }

    @NonNull
    public Observable<Record> getRecords() {
        return recordSubject.asObservable();
    }

    @NonNull
    public Observable<DataSyncEvent> getEvents() {
        return eventSubject.asObservable();
    }

    @NonNull
    @CheckResult
    public Completable syncCompletable() {
        // Concat runs the two parts in order. Both are deferred, so database state is read when
        // the Completable is subscribed, not when it is built.
        return Completable.concat(loadLatestSnapshot(), awaitSync());
    }

    public void sync() {
        // Tracked so that onReset cancels a sync that is still running.
        addSubscriptions(syncCompletable().subscribe());
    }

    public void addSubscriptions(@NonNull Subscription... subscriptions) {
        this.subscriptions.addAll(subscriptions);
    }

    public void resetDatabase() {
        // Does nothing when no database is open.
        if (database != null) {
            // The old snapshot is closed and the subject reset before requestReset, so readers of
            // getSnapshots get the snapshot that openSnapshot delivers next.
            clearSnapshot();
            database.requestReset();
            database.openSnapshot();
            if (!isDetached()) {
                database.requestSync();
            }
        }
    }

    @NonNull
    @CheckResult
    private Completable loadLatestSnapshot() {
        return Completable.defer(this::emitFirstSnapshot);
    }

    final Completable emitFirstSnapshot() {
        // Completes after the first snapshot the subject delivers to this subscriber, once all of
        // its records have been emitted.
        return getSnapshots()
                .take(1)
                .doOnNext(snapshot -> emitRecords(snapshot))
                .toCompletable();
    }

    private void emitRecords(Snapshot snapshot) {
        // Each record from the iterator is pushed to recordSubject in iteration order.
        RecordIterator iterator = snapshot.sync();
        while (iterator.hasNext()) {
            recordSubject.onNext(iterator.next());
        }
    }

    @NonNull
    @CheckResult
    private Completable awaitSync() {
        return Completable.defer(this::requestSyncAndWait);
    }

    final Completable requestSyncAndWait() {
        // Completes at once when there is no database or no account (nothing to sync with), so
        // callers never wait forever.
        if (database == null || isDetached()) {
            return Completable.complete();
        }
        database.requestSync();
        // Completes on the first SYNC_FINISHED seen after this subscription; the PublishSubject
        // does not replay earlier events.
        return getEvents()
                .filter(event -> DataSyncEvent.SYNC_FINISHED.equals(event))
                .take(1)
                .toCompletable();
    }

    private void clearSnapshot() {
        // The value is null before any snapshot arrives or after a previous reset, and in that
        // case only the reset runs.
        Snapshot latestSnapshot = snapshotSubject.getValue();
        if (latestSnapshot != null) {
            latestSnapshot.close();
        }
        snapshotSubject.reset();
    }

    /**
     * Static forwarders that let other code in this package reach the private emitRecords and
     * openDatabase.
     */
    static void emitRecordsOf(DataSyncSource source, Snapshot snapshot) {
        source.emitRecords(snapshot);
    }

    static void openDatabaseFor(DataSyncSource source, Account account, DatabaseManager manager) {
        source.openDatabase(account, manager);
    }

    /**
     * Bridges DataSync database callbacks into the outer source's subjects. Its private
     * constructor means only DataSyncSource creates it.
     */
    class DatabaseListener extends SimpleDatabaseListener {

        private DatabaseListener() {
        }

        @Override
        public void onDatabaseSnapshot(Snapshot snapshot) {
            snapshotSubject.onNext(snapshot);
            // Re-read the latest snapshot once this one becomes outdated.
            snapshot.setOutdatedListener(this::refresh);
        }

        /**
         * The subscription is tracked, so onReset cancels a refresh that has not finished yet.
         */
        final void refresh() {
            addSubscriptions(loadLatestSnapshot().subscribe());
        }

        @Override
        public void onDatabaseError(com.yandex.runtime.Error error) {
            // Every error is reported. An OutdatedError also triggers resetDatabase, which closes
            // the current snapshot and opens a new one.
            errorSubject.onNext(new DataSyncRuntimeException(error));
            if (error instanceof OutdatedError) {
                resetDatabase();
            }
        }

        @Override
        public void onDatabaseSyncStarted() {
            eventSubject.onNext(DataSyncEvent.SYNC_STARTED);
        }

        @Override
        public void onDatabaseSyncFinished() {
            // requestSyncAndWait completes on this event.
            eventSubject.onNext(DataSyncEvent.SYNC_FINISHED);
        }
    }
}
