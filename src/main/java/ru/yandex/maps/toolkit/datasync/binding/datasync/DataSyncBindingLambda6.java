package ru.yandex.maps.toolkit.datasync.binding.datasync;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless mapping over a list of model streams; one shared instance is handed out by create.
 */
final class DataSyncBindingLambda6 implements Func1<List, Object> {

    private static final DataSyncBindingLambda6 INSTANCE = new DataSyncBindingLambda6();

    private DataSyncBindingLambda6() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(List models) {
        return DataSyncBinding.collectAllModels(models);
    }
}
