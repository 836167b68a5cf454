/*
 * RxJava Func1 bound to one DataSyncBinding.RecordChangeToModelChange. It maps each DataSync
 * Record to the value that RecordChangeToModelChange.modelChangeOf returns for that change and
 * record.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.Record;

import rx.functions.Func1;

final class DataSyncBindingRecordChangeToModelChangeLambda1 implements Func1<Record, Object> {

    private final DataSyncBinding.RecordChangeToModelChange change;

    private DataSyncBindingRecordChangeToModelChangeLambda1(DataSyncBinding.RecordChangeToModelChange change) {
        this.change = change;
    }

    /**
     * A new instance is made per call, each tied to the change it was given.
     */
    public static Func1 create(DataSyncBinding.RecordChangeToModelChange change) {
        return new DataSyncBindingRecordChangeToModelChangeLambda1(change);
    }

    @Override
    public Object call(Record record) {
        return DataSyncBinding.RecordChangeToModelChange.modelChangeOf(change, record);
    }
}
