/*
 * Maps the records of one DataSync collection to typed models, with subclasses supplying the
 * conversion in both directions through createModel and writeModel. Reads take a snapshot, turn
 * each record into a model (through an LRU cache), and then keep the emitted list current by
 * applying batched ModelChange objects. These changes come from two places: remote record updates
 * and the binding's own writes. Writes go through SnapshotApiImpl into the first available
 * snapshot, emit a local change on modelChanges, and then call source.sync(). Conversion failures
 * never fail a stream: they are pushed to the errors subject and the record is skipped.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LruCache;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.auth.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.DataSourceBinding;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;
import ru.yandex.maps.toolkit.datasync.binding.error.InvalidRecordException;
import ru.yandex.maps.toolkit.datasync.binding.error.RecordIdDuplicateException;
import ru.yandex.maps.toolkit.datasync.binding.util.CollectionUtils;
import ru.yandex.maps.toolkit.datasync.binding.util.rx.UpdateOperator;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

@SuppressWarnings("WeakerAccess")
public abstract class DataSyncBinding<T extends RecordedModel, Q extends DataSyncQuery<T>>
        implements DataSourceBinding<T, Q> {

    @NonNull
    private final DataSyncSource source;

    @NonNull
    private final String collectionId;

    @NonNull
    private final SnapshotApi<T> snapshotApi = new SnapshotApiImpl();

    /**
     * Keyed by record id; kept up to date by the subscription made in setAccount, and cleared when
     * that subscription is unsubscribed.
     */
    @NonNull
    private final LruCacheMapAdapter<String, T> cache;

    /**
     * Hot subject for per-record failures; only subscribers present when a failure is pushed
     * receive it, merged with the source's own errors in getSharedData.
     */
    @NonNull
    private final PublishSubject<DataSyncException> errors = PublishSubject.create();

    /**
     * Local changes produced by put, remove and clear, merged with the changes derived from remote
     * records.
     */
    @NonNull
    private final PublishSubject<ModelChange<T>> modelChanges = PublishSubject.create();

    /**
     * cacheSize is passed straight to LruCache as its maximum size; the two-argument constructor
     * uses 100.
     */
    public DataSyncBinding(@NonNull DataSyncSource source, @NonNull String collectionId, int cacheSize) {
        this.source = source;
        this.collectionId = collectionId;
        cache = new LruCacheMapAdapter<>(new LruCache<String, T>(cacheSize));
    }

    public DataSyncBinding(@NonNull DataSyncSource source, @NonNull String collectionId) {
        this(source, collectionId, 100);
    }

    @Override
    public void setAccount(@Nullable final Account account) {
        // Each call registers another subscription with the source, which keeps the cache in step
        // with both remote and local changes until the source drops its subscriptions.
        source.setAccount(account);
        source.addSubscriptions(Observable.merge(source.getRecords().compose(new RecordChangeToModelChange()), modelChanges)
                .doOnUnsubscribe(cache::clear)
                .subscribe(this::applyChange));
    }

    /**
     * Raw ModelChange is accepted so the unchecked applyTo can run against the cache viewed as a
     * Map.
     */
    private void applyChange(ModelChange change) {
        //noinspection unchecked
        change.applyTo(cache);
    }

    @Override
    public void reset() {
        source.reset();
    }

    @NonNull
    @Override
    public SharedData<T> getSharedData(@NonNull final Q query) {

        // Both change sources are mapped into ModelChange and merged, so remote and local edits
        // reach the list through one path.
        final Observable<ModelChange<T>> changes = Observable.merge(source.getRecords()
                .compose(new RecordChangeToModelChange()), modelChanges);

        // changes are collected until the stream stays quiet for 200 ms
        final Observable<List<ModelChange<T>>> changesBuffered = changes
                .buffer(changes.debounce(200, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread());

        // Reads the whole collection again on every snapshot, then lifts an UpdateOperator that
        // holds the last list and, for each buffered batch of changes, calls publishChanges to
        // emit an updated copy.
        final Observable<List<T>> data = source.getSnapshots()
                .map(this::getCollection)
                .map(Collection::records)
                .map(iterator -> readModels(query, iterator))
                .flatMap(DataSyncBinding::collectModels)
                .lift(new UpdateOperator<List<T>, List<ModelChange<T>>>(new UpdateOperator.DataStorage<>(),
                        changesBuffered, this::publishChanges));

        final Observable<DataSyncException> errorsObs = source.getErrors().mergeWith(errors);

        return new DataSyncCollectionSharedData<>(query, data, errorsObs, source.getEvents(), snapshotApi);
    }

    @NonNull
    private Collection getCollection(@NonNull Snapshot snapshot) {
        final Collection collection = snapshot.collection(collectionId);
        // A missing collection throws inside map, so the data stream terminates with this error
        // rather than emitting.
        if (collection == null) {
            throw new RuntimeException(String.format("Failed to find collection [%s] in database [%s]",
                    collectionId, source.getDatabaseName()));
        }
        return collection;
    }

    /**
     * The resulting list holds models in the order the inner observables emit them; records that
     * failed to load are absent, not null.
     */
    @NonNull
    private static <T> Observable<List<T>> collectModels(@NonNull List<Observable<T>> models) {
        return Observable.merge(models).toList();
    }

    /**
     * maxCount limits how many records are scanned, not how many are kept. For example, with limit
     * 10 and a filter of 2 ids, only the first 10 records are checked, so a matching id in record
     * 11 is never returned.
     */
    @NonNull
    private List<Observable<T>> readRecords(@NonNull RecordIterator iterator, int maxCount, @NonNull List<String> idsFilter) {
        final Set<String> idsFilterSet = new HashSet<>(idsFilter);

        final Set<String> ids = new HashSet<>();

        // An empty id filter means every scanned record is included.
        final boolean disableFilter = (idsFilter.size() == 0);

        final List<Observable<T>> models = new ArrayList<>();
        for (int i = 0; iterator.hasNext() && i < maxCount; ++i) {
            final Record rec = iterator.next();
            final String recordId = rec.recordId();
            final String id = rec.recordId();
            // A repeated record id aborts the whole read: an error is pushed and an empty list is
            // returned, so the snapshot shows no models at all.
            if (!ids.add(id)) {
                errors.onNext(new RecordIdDuplicateException());
                return Collections.emptyList();
            }

            if (disableFilter || idsFilterSet.contains(id)) {
                // cache.get runs when the chain is built, and a null result is filtered out.
                // loadRecord, and thus createModel, is also called here for every matching record,
                // but its result is subscribed, and the model cached, only on a cache miss.
                final Observable<T> model = Observable.just(cache.get(recordId))
                        .filter(it -> it != null)
                        .switchIfEmpty(loadRecord(rec).doOnNext(it -> cache.put(recordId, it)));
                models.add(model);
            }
        }

        return models;
    }

    private void publishChanges(@NonNull Subscriber<? super List<T>> subscriber, @NonNull List<T> data,
                                @NonNull List<ModelChange<T>> changes) {
        // An empty batch emits nothing, so subscribers only see lists that actually changed.
        if (changes.size() > 0) {
            subscriber.onNext(applyChanges(data, changes));
        }
    }

    /**
     * Rebuilds the list through a LinkedHashMap so the original order survives. For example,
     * [a,b,c] with Removed(b) then Updated(d) gives [a,c,d], and an update to an existing id keeps
     * its position. ModelListChanged replaces everything.
     */
    @NonNull
    private List<T> applyChanges(@NonNull List<T> models, @NonNull List<ModelChange<T>> changes) {
        final Map<String, T> map = new LinkedHashMap<>();
        for (T model : models) {
            map.put(model.getRecordId(), model);
        }

        for (ModelChange<T> change : changes) {
            change.applyTo(map);
        }

        return Collections.unmodifiableList(new ArrayList<>(map.values()));
    }

    @NonNull
    private List<Observable<T>> readModels(@NonNull final DataSyncQuery<T> query, @NonNull final RecordIterator iterator) {
        // query.fields serves as the record id filter and query.limit as the scan limit.
        return readRecords(iterator, query.limit, query.fields);
    }

    /**
     * Writes into the first snapshot only; the returned model is re-read from the stored record,
     * so it carries any id generated on insert.
     */
    @CheckResult
    @NonNull
    protected Single<T> putModel(@NonNull final DataSyncQuery<T> query, @NonNull final T model) {
        return snapshot()
                .flatMap((snapshot) -> putModelInSnapshot(model, query, snapshot));
    }

    @NonNull
    private Single<T> putModelInSnapshot(@NonNull final T model, @NonNull final DataSyncQuery<T> query, @NonNull final Snapshot snapshot) {

        final Collection collection = snapshot.collection(collectionId);
        // An empty result from writeRecord, meaning the model could not be read back, becomes an
        // error so toSingle does not fail on emptiness. Success first emits the local update and
        // then triggers sync.
        return writeRecord(collection, model)
                .switchIfEmpty(errorObservable(query, model))
                .toSingle()
                .doOnSuccess(this::emitUpdated)
                .doOnSuccess(this::notifyModelChanged);
    }

    /**
     * The model argument is unused; any successful put only triggers a sync.
     */
    final void notifyModelChanged(T model) {
        source.sync();
    }


    /**
     * Makes the collection mirror the given list. Records whose id is not among the models are
     * deleted before writing. Models with a null id are inserted under generated ids.
     */
    @NonNull
    private Single<List<T>> putModelsInSnapshot(@NonNull final List<T> models,
                                                @NonNull final DataSyncQuery<T> query,
                                                @NonNull final Snapshot snapshot) {
        final Collection collection = snapshot.collection(collectionId);
        List<Observable<T>> observables = new ArrayList<>(models.size());

        // removing redundant records
        final Set<String> modelIds = new HashSet<>(CollectionUtils.map(models, RecordedModel::getRecordId));
        for (RecordIterator iterator = collection.records(); iterator.hasNext();) {
            final Record record = iterator.next();
            String recordId = record.recordId();
            if (!modelIds.contains(record.recordId())) {
                collection.deleteRecord(recordId);
            }
        }

        // writeRecord writes to the collection immediately, inside this loop; only the read-back
        // models are delivered later via merge.
        for (T model : models) {
            Observable<T> o = writeRecord(collection, model)
                    .switchIfEmpty(errorObservable(query, model));
            observables.add(o);
        }
        // ModelListChanged carries the read-back models, so the cache and every list are replaced
        // wholesale rather than patched.
        return Observable.merge(observables)
                .toList()
                .toSingle()
                .doOnSuccess(this::emitListChanged)
                .doOnSuccess(this::onModelsReplaced);
    }

    private void onModelsReplaced(List<T> models) {
        source.sync();
    }

    /**
     * The Completable finishes once the snapshot is taken and the deletion has run as a side
     * effect.
     */
    @CheckResult
    @NonNull
    protected Completable removeModel(@NonNull final DataSyncQuery<T> query,
                                      @NonNull final T model) {
        return snapshot()
                .doOnSuccess((snapshot) -> removeFromSnapshot(model, snapshot))
                .toObservable()
                .toCompletable();
    }

    private void removeFromSnapshot(@NonNull final T model, final Snapshot snapshot) {
        final Collection collection = snapshot.collection(collectionId);

        final String recordId = model.getRecordId();
        // A removal is emitted only when the record existed, but sync runs either way.
        if (collection.hasRecord(recordId)) {
            collection.deleteRecord(recordId);
            emitRemoved(model);
        }
        source.sync();
    }

    @CheckResult
    @NonNull
    protected Completable removeAll(@NonNull final DataSyncQuery<T> query) {
        return snapshot()
                .doOnSuccess(this::clearSnapshot)
                .toObservable()
                .toCompletable();
    }

    /**
     * Deletes every record, syncs, and then emits an empty list change, which clears the cache and
     * every open list.
     */
    private void clearSnapshot(Snapshot snapshot) {
        final Collection collection = snapshot.collection(collectionId);
        for (RecordIterator iterator = collection.records(); iterator.hasNext();) {
            final Record record = iterator.next();
            final String recordId = record.recordId();

            collection.deleteRecord(recordId);
        }
        source.sync();
        emitListChanged(Collections.<T>emptyList());
    }

    /**
     * The query is ignored; this syncs the whole source.
     */
    @CheckResult
    @NonNull
    protected Completable syncRecords(final @NonNull DataSyncQuery<T> query) {
        return source.syncCompletable();
    }

    /**
     * A null id inserts a record with a generated id; a known id updates that record in place; an
     * unknown id creates the record under that id.
     */
    @NonNull
    private Observable<T> writeRecord(@NonNull final Collection collection,
                                      @NonNull final T model) {


        final String recordId = model.getRecordId();
        final Record record;
        if (recordId == null) {
            record = collection.insertRecord();
        } else if (collection.hasRecord(recordId)) {
            record = collection.record(recordId);
        } else {
            record = collection.insertRecord(recordId);
        }

        // A failure in writeModel is reported and swallowed, so the record is still read back in
        // whatever state it was left.
        storeRecord(record, model);

        return loadRecord(record);
    }

    /**
     * Only the first snapshot is used; if the snapshot stream completes without emitting, toSingle
     * fails.
     */
    private Single<Snapshot> snapshot() {
        return source.getSnapshots().take(1).toSingle();
    }

    /**
     * Both failure paths end in an empty observable. A synchronous throw from createModel is
     * reported as InvalidRecordException, while an error from its Single is reported as
     * DataSyncException. Callers treat emptiness as failure through switchIfEmpty or by dropping
     * the record.
     */
    @NonNull
    private Observable<T> loadRecord(@NonNull final Record record) {
        try {
            return createModel(record).toObservable().onErrorResumeNext(this::onCreateModelError);
        } catch (Exception e) {
            errors.onNext(new InvalidRecordException(e));
        }
        return Observable.empty();
    }

    private Observable<T> onCreateModelError(Throwable throwable) {
        errors.onNext(new DataSyncException("Error while creating record", throwable));
        return Observable.empty();
    }

    private void storeRecord(@NonNull final Record record, @NonNull final T model) {
        try {
            writeModel(record, model);
        } catch (Exception e) {
            errors.onNext(new InvalidRecordException(e));
        }
    }

    /**
     * Called for every read record and after every write; it may throw or return a failing Single,
     * and both are handled by loadRecord.
     */
    @NonNull
    protected abstract Single<T> createModel(@NonNull Record record);

    /**
     * Exceptions thrown here are reported through storeRecord and do not abort the write.
     */
    protected abstract void writeModel(@NonNull Record record, @NonNull T model);

    private void emitUpdated(@NonNull T model) {
        modelChanges.onNext(new ModelUpdated<>(model));
    }

    /**
     * A model without a record id cannot be matched in any map, so it is rejected with an
     * exception.
     */
    private void emitRemoved(@NonNull T model) {
        if (model.getRecordId() == null) throw new NullPointerException("Model contains no record ID");
        modelChanges.onNext(new ModelRemoved<T>(model.getRecordId()));
    }

    private void emitListChanged(@NonNull List<T> modelList) {
        modelChanges.onNext(new ModelListChanged<T>(modelList));
    }

    /**
     * Used when a written record cannot be read back; it carries the model and query in its
     * message.
     */
    private Observable<T> errorObservable(@NonNull DataSyncQuery<T> query, @NonNull T model) {
        return Observable.error(new DataSyncException("Failed to add or update model "
                + model + " with query " + query));
    }

    /**
     * Turns each changed record from the source into at most one ModelChange. A deleted record
     * becomes a removal; any other record is loaded and becomes an update, and a failed load
     * yields no change.
     */
    final class RecordChangeToModelChange
            implements Observable.Transformer<Record, ModelChange<T>> {

        @Override
        public Observable<ModelChange<T>> call(Observable<Record> recordObservable) {
            return recordObservable.flatMap(this::toModelChange);
        }

        /**
         * Static route from outside an instance into toModelChange for a given transformer.
         */
        static <T extends RecordedModel> Observable modelChangeOf(DataSyncBinding<T, ?>.RecordChangeToModelChange change, Record record) {
            return change.toModelChange(record);
        }

        private Observable<ModelChange<T>> toModelChange(Record record) {
            // An invalid record is reported on the error stream and skipped, so the change stream
            // keeps running.
            if (!record.isValid()) {
                errors.onNext(new InvalidRecordException(new RuntimeException("Invalid record")));
                return Observable.empty();
            }

            if (record.deleted()) {
                return Observable.just((ModelChange<T>) new ModelRemoved<T>(record.recordId()));
            } else {
                return loadRecord(record).map(it -> new ModelUpdated<T>(it));
            }
        }
    }

    /**
     * Applied both to the LRU cache (through its map adapter) and to the temporary map in
     * applyChanges, so one change object updates both views.
     */
    interface ModelChange<T> {
        void applyTo(@NonNull Map<String, T> idModelMap);
    }

    static final class ModelUpdated<T extends RecordedModel> implements ModelChange<T> {
        @NonNull
        private final T model;

        /**
         * Rejects models without a record id, because applyTo keys the map by that id.
         */
        public ModelUpdated(@NonNull T model) {
            if (model.getRecordId() == null) throw new NullPointerException("Model contains no record ID");
            this.model = model;
        }

        @Override
        public void applyTo(@NonNull Map<String, T> modelsMap) {
            modelsMap.put(model.getRecordId(), model);
        }
    }

    private static final class ModelRemoved<T extends RecordedModel> implements ModelChange<T> {
        @NonNull
        private final String recordId;

        public ModelRemoved(@NonNull String recordId) {
            this.recordId = recordId;
        }

        @Override
        public void applyTo(@NonNull Map<String, T> idModelMap) {
            idModelMap.remove(recordId);
        }
    }

    private static final class ModelListChanged<T extends RecordedModel> implements ModelChange<T> {
        @NonNull
        private final List<T> models;

        public ModelListChanged(@NonNull List<T> newList) {
            this.models = newList;
        }

        @Override
        public void applyTo(@NonNull Map<String, T> idModelMap) {
            // Clearing first means that, on the cache, every entry not in the new list is evicted.
            idModelMap.clear();
            for (T model : models) {
                idModelMap.put(model.getRecordId(), model);
            }
        }
    }

    /**
     * Handed to each SharedData so consumers can write; each method forwards to the matching
     * protected method of the enclosing binding.
     */
    private final class SnapshotApiImpl implements SnapshotApi<T> {
        @NonNull
        @Override
        public Single<T> add(@NonNull DataSyncQuery<T> query, @NonNull T model) {
            return DataSyncBinding.this.putModel(query, model);
        }

        @NonNull
        @Override
        public Single<List<T>> addAll(@NonNull DataSyncQuery<T> query, @NonNull List<T> models) {
            return DataSyncBinding.this.putModels(query, models);
        }

        @NonNull
        @Override
        public Completable remove(@NonNull DataSyncQuery<T> query, @NonNull T model) {
            return DataSyncBinding.this.removeModel(query, model);
        }

        @NonNull
        @Override
        public Completable clear(@NonNull DataSyncQuery<T> query) {
            return DataSyncBinding.this.removeAll(query);
        }

        @NonNull
        @Override
        public Completable sync(@NonNull DataSyncQuery<T> query) {
            return DataSyncBinding.this.syncRecords(query);
        }
    }

    /**
     * Static, raw-typed entry points that forward to the private members of a given binding
     * without adding behaviour of their own.
     */
    static void applyChangeToCache(DataSyncBinding binding, ModelChange change) {
        binding.applyChange(change);
    }

    static Collection collectionOf(DataSyncBinding binding, Snapshot snapshot) {
        return binding.getCollection(snapshot);
    }

    static List readQueryModels(DataSyncBinding binding, DataSyncQuery query, RecordIterator iterator) {
        return binding.readModels(query, iterator);
    }

    static Observable collectAllModels(List models) {
        return collectModels(models);
    }

    static void publishChangesTo(DataSyncBinding binding, Subscriber subscriber, List data, List changes) {
        binding.publishChanges(subscriber, data, changes);
    }

    static Single putModelIntoSnapshot(DataSyncBinding binding, RecordedModel model, DataSyncQuery query, Snapshot snapshot) {
        return binding.putModelInSnapshot(model, query, snapshot);
    }

    static Single putModelsIntoSnapshot(DataSyncBinding binding, List models, DataSyncQuery query, Snapshot snapshot) {
        return binding.putModelsInSnapshot(models, query, snapshot);
    }

    /**
     * Replaces the collection's contents with the given models in the first snapshot; see
     * putModelsInSnapshot for how extra records are deleted.
     */
    @CheckResult
    @NonNull
    protected Single<List<T>> putModels(@NonNull final DataSyncQuery<T> query, @NonNull final List<T> models) {
        return snapshot()
                .flatMap((snapshot) -> putModelsInSnapshot(models, query, snapshot));
    }

}
