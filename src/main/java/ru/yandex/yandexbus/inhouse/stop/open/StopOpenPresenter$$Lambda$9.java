/*
 * Action1 that sends each emitted Taxi to a captured StopOpenNavigator's openTaxi method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$9 implements Action1 {
    /**
     * Fixed at creation, so every call uses this same navigator.
     */
    private final StopOpenNavigator arg$1;

    private StopOpenPresenter$$Lambda$9(StopOpenNavigator stopOpenNavigator) {
        this.arg$1 = stopOpenNavigator;
    }

    public static Action1 lambdaFactory$(StopOpenNavigator stopOpenNavigator) {
        return new StopOpenPresenter$$Lambda$9(stopOpenNavigator);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Taxi fails with ClassCastException.
        this.arg$1.openTaxi((Taxi) obj);
    }
}
