/*
 * RxJava Func1 holding a DataSyncBinding, a list of models and a DataSyncQuery. For each Snapshot
 * it calls DataSyncBinding.putModelsIntoSnapshot with them and returns the result.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.Snapshot;

import java.util.List;

import rx.functions.Func1;

final class DataSyncBindingLambda9 implements Func1<Snapshot, Object> {

    private final DataSyncBinding binding;

    /**
     * The list reference is stored as given and not copied here, so later changes to the caller's
     * list are seen whenever call runs.
     */
    private final List models;
    private final DataSyncQuery query;

    private DataSyncBindingLambda9(DataSyncBinding binding, List models, DataSyncQuery query) {
        this.binding = binding;
        this.models = models;
        this.query = query;
    }

    public static Func1 create(DataSyncBinding binding,
                               List models,
                               DataSyncQuery query) {
        return new DataSyncBindingLambda9(binding, models, query);
    }

    @Override
    public Object call(Snapshot snapshot) {
        return DataSyncBinding.putModelsIntoSnapshot(binding, models, query, snapshot);
    }
}
