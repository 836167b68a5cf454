/*
 * Action1 that sends each emitted Transport to a captured StopOpenNavigator's openTransport
 * method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$7 implements Action1 {
    /**
     * Fixed at creation, so every Transport goes to this same navigator.
     */
    private final StopOpenNavigator arg$1;

    private StopOpenPresenter$$Lambda$7(StopOpenNavigator stopOpenNavigator) {
        this.arg$1 = stopOpenNavigator;
    }

    public static Action1 lambdaFactory$(StopOpenNavigator stopOpenNavigator) {
        return new StopOpenPresenter$$Lambda$7(stopOpenNavigator);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Transport fails with ClassCastException.
        this.arg$1.openTransport((Transport) obj);
    }
}
