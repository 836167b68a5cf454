/*
 * Func1 that takes a List and returns whatever Observable.a produces from it when the list is
 * passed as an Iterable.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$35 implements Func1 {
    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final StopOpenPresenter$$Lambda$35 instance = new StopOpenPresenter$$Lambda$35();

    private StopOpenPresenter$$Lambda$35() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a List fails on the cast. Widening that List to Iterable always
        // succeeds.
        return Observable.a((Iterable) ((List) obj));
    }
}
