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
        // writeModel, and they are loaded back through TransportQuery.withIds.
        List<String> transportsIds = DataSyncRecords.toStringList(record.fieldAsList("children"));
        return dataSyncManager.sharedData(TransportQuery.withIds(transportsIds))
                              .data()
                              .n()
                              .e()
                              .d(transports -> createStop(record, transports));
    }

    private static Stop createStop(@NonNull Record record, List transports) {
        return Stop.builder()
                   .recordId(record.recordId())
                   .stopId(record.fieldAsString("stop_id"))
                   .title(DataSyncRecords.getOptionalString(record, "title"))
                   .tags(DataSyncRecords.toStringList(DataSyncRecords.getList(record, "tags")))
                   .latitude(record.fieldAsDouble("latitude"))
                   .longitude(record.fieldAsDouble("longitude"))
                   .transports(transports)
                   .build();
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull Stop model) {
        record.setField("stop_id", model.stopId());
        DataSyncRecords.setOptionalString(record, "title", model.title());
        DataSyncRecords.setStringList(record, "tags", model.tags());
        record.setField("latitude", model.latitude());
        record.setField("longitude", model.longitude());
        // Stores the transports' record ids, not their transportId, so that createModel can look
        // them up with TransportQuery.withIds.
        DataSyncRecords.setStringList(record, "children", StopsBinding.getTransportIds(model));
    }

    @Override
    @NonNull
    public Single<Stop> putModel(@NonNull DataSyncQuery<Stop> query, @NonNull Stop model) {
        // save inner transports
        SharedData transportDao = dataSyncManager.sharedData(TransportQuery.all());
        // Every inner transport is saved before the stop, and the stop is then stored with the
        // transports returned by the save. That way children points at stored records. An empty
        // transports list gives an empty list of saves.
        return RxHelper.combine(mapList(model.transports(), transportDao::save))
                       .y()
                       .e()
                       .a(transports -> attachTransports(model, query, transports))
                       .d(stop -> onStopUpdated(stop));
    }

    final Single attachTransports(@NonNull Stop model,
                                  @NonNull DataSyncQuery query,
                                  List transport) {
        Stop updatedStop = model
                .toBuilder()
                .transports(transport)
                .build();
        // This calls the base putModel directly, so the transports are not saved a second time by
        // this class's override.
        return super.putModel(query, updatedStop);
    }

    private void onStopUpdated(Stop stop) {
        // After every stop write, all stored transports are rechecked, and any that no stop refers
        // to any more are removed.
        snapshot();
    }

    @Override
    @NonNull
    public Completable removeModel(@NonNull DataSyncQuery<Stop> query, @NonNull Stop model) {
        // Removal of the stop's transports runs after the stop itself is gone. Otherwise the
        // removed stop would still count as referring to them, and none would be deleted.
        return super.removeModel(query, model).b(emitListChanged(model.transports()));
    }

    @Override
    @NonNull
    protected Completable removeAll(@NonNull DataSyncQuery<Stop> query) {
        // Removing all stops also clears every stored transport, since no stop remains to refer to
        // them.
        return super.removeAll(query).b(dataSyncManager.sharedData(TransportQuery.all()).clear());
    }

    @Override
    @NonNull
    public Completable syncRecords(@NonNull DataSyncQuery<Stop> query) {
        // Transports are synced together with the stops, so that stops read after the sync can
        // resolve their children.
        return Completable.c(dataSyncManager.sharedData(TransportQuery.all()).sync(),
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
                .sharedData(TransportQuery.all())
                .data()
                .e(1)
                .c(this::emitListChanged);
    }

    // Removes those of the given transports that no stored stop refers to any more.
    @CheckResult
    private Completable emitListChanged(@NonNull List<Transport> toRemove) {
        // Gathers the transportId of every transport held by any stored stop, then deletes only
        // the candidates not in that set.
        return queryData(StopQuery.all())
                .data()
                .e(1)
                .f(Observable::from)
                .h(Stop::transports)
                .f(Observable::from)
                .collect(HashSet::new, StopsBinding::collectTransportId)
                .f(transportIdsInStops -> deleteUnusedTransports(toRemove, transportIdsInStops))
                .f();
    }

    /**
     * Membership is keyed by transportId, not by record id.
     */
    private static void collectTransportId(HashSet set, Transport transport) {
        set.add(transport.transportId());
    }

    private Observable deleteUnusedTransports(@NonNull List toRemove,
                                              HashSet transportIdsInStops) {
        SharedData transportDao = dataSyncManager.sharedData(TransportQuery.all());
        // Starts from an already-completed Completable, so an empty toRemove, or one whose
        // transports are all still referenced, completes without removing anything.
        Completable completable = Completable.complete();
        for (Transport transport : (List<Transport>) toRemove) {
            if (!transportIdsInStops.contains(transport.transportId())) {
                // Removals are chained one after another in list order.
                completable = completable.c(transportDao.remove(transport));
            }
        }
        return completable.toObservable();
    }

    private static List<String> getTransportIds(Stop stop) {
        return mapList(stop.transports(), RecordedModel::recordId);
    }

    /**
     * Keeps the input order, and the result has one element per item.
     */
    private static <T, R> List<R> mapList(@NonNull List<T> items, @NonNull Func1<T, R> mapper) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.call(item));
        }
        return result;
    }
}
