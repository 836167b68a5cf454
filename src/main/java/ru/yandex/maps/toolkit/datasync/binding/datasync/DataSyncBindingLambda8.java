/*
 * RxJava Func1 holding a DataSyncBinding, one RecordedModel and a DataSyncQuery, all fixed at
 * creation. For each Snapshot it calls DataSyncBinding.putModelIntoSnapshot with them and returns
 * that method's result.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.Snapshot;

import rx.functions.Func1;

final class DataSyncBindingLambda8 implements Func1<Snapshot, Object> {

    private final DataSyncBinding binding;

    private final RecordedModel model;
    private final DataSyncQuery query;

    private DataSyncBindingLambda8(DataSyncBinding binding, RecordedModel recordedModel, DataSyncQuery query) {
        this.binding = binding;
        this.model = recordedModel;
        this.query = query;
    }

    public static Func1 create(DataSyncBinding binding, RecordedModel recordedModel,
                               DataSyncQuery query) {
        return new DataSyncBindingLambda8(binding, recordedModel, query);
    }

    /**
     * The same model and query are reused for every snapshot this function sees, so applying it to
     * two snapshots passes the identical model object to both.
     */
    @Override
    public Object call(Snapshot snapshot) {
        return DataSyncBinding.putModelIntoSnapshot(binding, model, query, snapshot);
    }
}
