/*
 * Stateless RxJava Func1 that turns a DataSync Collection into its RecordIterator by calling
 * records().
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import com.yandex.datasync.Collection;
import com.yandex.datasync.RecordIterator;

import rx.functions.Func1;

final class DataSyncBindingLambda4 implements Func1<Collection, RecordIterator> {

    /**
     * The mapping holds no state, so one shared instance is enough and create always returns it.
     */
    private static final DataSyncBindingLambda4 INSTANCE = new DataSyncBindingLambda4();

    private DataSyncBindingLambda4() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public RecordIterator call(Collection collection) {
        return collection.records();
    }
}
