/*
 * RxJava Action3 bound to a DataSyncBinding that forwards a Subscriber and two lists, in
 * left-then-right order, to DataSyncBinding.publishChangesTo. It returns nothing, so any emission
 * to the subscriber happens inside that method.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action3;

final class DataSyncBindingLambda7 implements Action3<Subscriber, List, List> {

    private final DataSyncBinding binding;

    private DataSyncBindingLambda7(DataSyncBinding binding) {
        this.binding = binding;
    }

    public static Action3 create(DataSyncBinding binding) {
        return new DataSyncBindingLambda7(binding);
    }

    @Override
    public void call(Subscriber subscriber, List left, List right) {
        DataSyncBinding.publishChangesTo(binding, subscriber, left, right);
    }
}
