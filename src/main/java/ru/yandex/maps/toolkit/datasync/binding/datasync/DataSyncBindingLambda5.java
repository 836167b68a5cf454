/*
 * RxJava Func1 that carries a DataSyncBinding and a DataSyncQuery. For each RecordIterator it
 * calls DataSyncBinding.readQueryModels with all three and returns that result unchanged.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.RecordIterator;

import rx.functions.Func1;

final class DataSyncBindingLambda5 implements Func1<RecordIterator, Object> {

    private final DataSyncBinding binding;

    private final DataSyncQuery query;

    private DataSyncBindingLambda5(DataSyncBinding binding, DataSyncQuery query) {
        this.binding = binding;
        this.query = query;
    }

    /**
     * Each call allocates a new instance, so the query captured here stays fixed for that
     * function's whole lifetime.
     */
    public static Func1 create(DataSyncBinding binding,
                               DataSyncQuery query) {
        return new DataSyncBindingLambda5(binding, query);
    }

    @Override
    public Object call(RecordIterator iterator) {
        return DataSyncBinding.readQueryModels(binding, query, iterator);
    }
}
