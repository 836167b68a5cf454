/*
 * Wraps a DataSyncBinding as an RxJava Func1 that maps each DataSync Snapshot to whatever
 * DataSyncBinding.collectionOf returns for that binding and snapshot. Create builds a fresh
 * instance on every call.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.Snapshot;

import rx.functions.Func1;

final class DataSyncBindingLambda3 implements Func1<Snapshot, Object> {

    private final DataSyncBinding binding;

    private DataSyncBindingLambda3(DataSyncBinding binding) {
        this.binding = binding;
    }

    public static Func1 create(DataSyncBinding binding) {
        return new DataSyncBindingLambda3(binding);
    }

    @Override
    public Object call(Snapshot snapshot) {
        return DataSyncBinding.collectionOf(binding, snapshot);
    }
}
