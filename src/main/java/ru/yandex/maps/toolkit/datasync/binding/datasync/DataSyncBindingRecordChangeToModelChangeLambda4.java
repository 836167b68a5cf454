/*
 * Stateless RxJava Func1 that wraps each RecordedModel in a new DataSyncBinding.ModelUpdated,
 * turning a stream of models into a stream of update events. One shared instance serves all
 * callers through create.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import rx.functions.Func1;

final class DataSyncBindingRecordChangeToModelChangeLambda4 implements Func1<RecordedModel, Object> {

    private static final DataSyncBindingRecordChangeToModelChangeLambda4 INSTANCE =
            new DataSyncBindingRecordChangeToModelChangeLambda4();

    private DataSyncBindingRecordChangeToModelChangeLambda4() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(RecordedModel recordedModel) {
        return new DataSyncBinding.ModelUpdated<>(recordedModel);
    }
}
