/*
 * Adapts a DataSyncBinding into an RxJava Action1 that passes each ModelChange it receives,
 * together with that binding, to DataSyncBinding.applyChangeToCache.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import rx.functions.Action1;

final class DataSyncBindingLambda2 implements Action1<DataSyncBinding.ModelChange> {

    private final DataSyncBinding binding;

    private DataSyncBindingLambda2(DataSyncBinding binding) {
        this.binding = binding;
    }

    /**
     * Each call builds a new instance tied to the given binding.
     */
    public static Action1 create(DataSyncBinding binding) {
        return new DataSyncBindingLambda2(binding);
    }

    @Override
    public void call(DataSyncBinding.ModelChange change) {
        DataSyncBinding.applyChangeToCache(binding, change);
    }
}
