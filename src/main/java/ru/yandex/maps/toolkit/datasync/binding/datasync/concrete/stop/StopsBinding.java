/*
 * Binds stop records in a DataSync collection to Stop models and keeps each stop's transports in a
 * separate transport store, linked by record id. On put, each child transport is first added to
 * that store. The stop is then written with the transports those adds emitted, after which
 * transports whose line id no stored stop refers to any more are removed. Removing a stop runs the
 * same check on its own children. Removing all stops clears the whole transport store, and a sync
 * merges the transport sync with the stop sync.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.yandex.datasync.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;
import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportQuery;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;
import ru.yandex.maps.toolkit.datasync.binding.util.rx.RxHelper;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class StopsBinding extends DataSyncBinding<Stop, StopQuery> {

    /**
     * Gives access to the transport and stop stores through getSharedData; each use builds its
     * query again.
     */
    @NonNull
    private final DataSyncManager dataSyncManager;

    public StopsBinding(@NonNull DataSyncSource source, @NonNull String collectionId,
                        @NonNull DataSyncManager dataSyncManager) {
        super(source, collectionId);
        this.dataSyncManager = dataSyncManager;
    }

    @Override
    @NonNull
    protected Single<Stop> createModel(@NonNull Record record) {
        // The children field holds the record ids of the stop's transports, as written by
        // writeModel, and they are loaded back through TransportQuery.createWithTags.
        List<String> transportsIds = DataSyncRecords.toStringList(record.fieldAsList("children"));
        // An empty id list would filter nothing and give every stored transport.
        if (transportsIds.isEmpty()) {
            // The transport store is not touched here and the stop gets an empty children list.
            return Single.fromCallable(() -> createStop(record, transportsIds));
        }
        // Only the first emission of the items stream is used, so the stop holds the transports as
        // they were at read time; toSingle fails if that stream completes without emitting.
        return dataSyncManager.getSharedData(TransportQuery.createWithTags(transportsIds))
                              .getItems()
                              .take(1)
                              .toSingle()
                              .map(transports -> createStop(record, transports));
    }

    /**
     * The list is raw so that it can take either the loaded transports or, when there are none,
     * the empty id list from createModel.
     */
    private static Stop createStop(@NonNull Record record, List transports) {
        return Stop.newBuilder()
                   .setRecordId(record.recordId())
                   .setStopId(record.fieldAsString("stop_id"))
                   .setTitle(DataSyncRecords.getString(record, "title"))
                   .setTags(DataSyncRecords.toStringList(DataSyncRecords.getList(record, "tags")))
                   .setLatitude(record.fieldAsDouble("latitude"))
                   .setLongitude(record.fieldAsDouble("longitude"))
                   .setChildren(transports)
                   .build();
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull Stop model) {
        // These field names must match the ones createStop reads back; title and tags use the
        // DataSyncRecords helpers on both sides.
        record.setField("stop_id", model.getStopId());
        DataSyncRecords.setString(record, "title", model.getTitle());
        DataSyncRecords.setList(record, "tags", model.getTags());
        record.setField("latitude", model.getLatitude());
        record.setField("longitude", model.getLongitude());
        // Stores the transports' record ids, not their transportId, so that createModel can look
        // them up with TransportQuery.createWithTags.
        DataSyncRecords.setList(record, "children", StopsBinding.getTransportIds(model));
    }

    @Override
    @NonNull
    public Single<Stop> putModel(@NonNull DataSyncQuery<Stop> query, @NonNull Stop model) {
        // save inner transports
        SharedData<Transport> transportDao = dataSyncManager.getSharedData(TransportQuery.create());
        // The stop is written only after every add has completed, with the list of transports
        // those adds emitted in place of the original children; with no children, toList gives an
        // empty list.
        return RxHelper.merge(mapList(model.getChildren(), transportDao::add))
                       .toList()
                       .toSingle()
                       .flatMap(transports -> attachTransports(model, query, transports))
                       .doOnSuccess(stop -> onStopUpdated(stop));
    }

    /**
     * Rebuilds the model with the given children and hands it to the base putModel, so the
     * children field written by writeModel holds these transports' record ids.
     */
    final Single<Stop> attachTransports(@NonNull Stop model,
                                  @NonNull DataSyncQuery<Stop> query,
                                  List<Transport> transport) {
        Stop updatedStop = model
                .toBuilder()
                .setChildren(transport)
                .build();
        return super.putModel(query, updatedStop);
    }

    private void onStopUpdated(Stop stop) {
        // The cleanup is started here but is not part of the Single that putModel returns, so a
        // caller is not made to wait for it.
        snapshot();
    }

    @Override
    @NonNull
    public Completable removeModel(@NonNull DataSyncQuery<Stop> query, @NonNull Stop model) {
        // The check is subscribed only after the base removal completes, so the stop's children
        // are compared with what is stored after the removal.
        return super.removeModel(query, model).andThen(emitListChanged(model.getChildren()));
    }

    @Override
    @NonNull
    protected Completable removeAll(@NonNull DataSyncQuery<Stop> query) {
        // After the matching stops are removed, the entire transport store is cleared, not only
        // the children of the removed stops.
        return super.removeAll(query).andThen(dataSyncManager.getSharedData(TransportQuery.create()).clear());
    }

    @Override
    @NonNull
    public Completable syncRecords(@NonNull DataSyncQuery<Stop> query) {
        // Both syncs are subscribed together, so neither waits for the other; the result completes
        // when both complete and fails if either fails.
        return Completable.merge(dataSyncManager.getSharedData(TransportQuery.create()).sync(),
                super.syncRecords(query));
    }

    @NonNull
    @Override
    public Class<StopQuery> getQueryClass() {
        return StopQuery.class;
    }

    // Takes the current stored transports once and checks them against the stops.
    private void snapshot() {
        dataSyncManager
                .getSharedData(TransportQuery.create())
                .getItems()
                .take(1)
                .subscribe(transports -> emitListChanged(transports).subscribe());
    }

    // Removes those of the given transports that no stored stop refers to any more.
    @CheckResult
    private Completable emitListChanged(@NonNull List<Transport> toRemove) {
        // With stop A holding transports of line ids L1 and L2 and stop B holding L2, the
        // collected set is {L1, L2}, so a toRemove list with L2 and L3 removes only L3; with no
        // stops stored the set is empty and every given transport is removed.
        return dataSyncManager.getSharedData(StopQuery.create())
                .getItems()
                .take(1)
                .flatMap(stops -> Observable.from(stops))
                .map(Stop::getChildren)
                .flatMap(transports -> Observable.from(transports))
                .collect(HashSet::new, StopsBinding::collectTransportId)
                .flatMap(transportIdsInStops -> deleteUnusedTransports(toRemove, transportIdsInStops))
                .toCompletable();
    }

    /**
     * Membership is keyed by the transport's line id, not by record id.
     */
    private static void collectTransportId(HashSet set, Transport transport) {
        set.add(transport.getLineId());
    }

    /**
     * Removals are chained with andThen, so they run one after another and halt at the first
     * failure; with nothing to remove the result completes at once.
     */
    private Observable deleteUnusedTransports(@NonNull List toRemove,
                                              HashSet transportIdsInStops) {
        SharedData<Transport> transportDao = dataSyncManager.getSharedData(TransportQuery.create());
        Completable completable = Completable.complete();
        for (Transport transport : (List<Transport>) toRemove) {
            if (!transportIdsInStops.contains(transport.getLineId())) {
                completable = completable.andThen(transportDao.remove(transport));
            }
        }
        return completable.toObservable();
    }

    private static List<String> getTransportIds(Stop stop) {
        // These ids are the record ids of the current children; on the putModel path they are the
        // transports returned by the adds.
        return mapList(stop.getChildren(), RecordedModel::getRecordId);
    }

    private static <T, R> List<R> mapList(@NonNull List<T> items, @NonNull Func1<T, R> mapper) {
        // Presized to the input length; results keep the input order.
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.call(item));
        }
        return result;
    }
}
