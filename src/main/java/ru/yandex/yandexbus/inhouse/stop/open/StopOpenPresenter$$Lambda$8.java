/*
 * Action1 that passes each emitted Transport to a captured presenter's onTransportClick method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$8 implements Action1 {
    /**
     * Fixed at creation, so every call reaches this same presenter.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$8(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    public static Action1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$8(stopOpenPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Transport fails with ClassCastException.
        this.arg$1.onTransportClick((Transport) obj);
    }
}
