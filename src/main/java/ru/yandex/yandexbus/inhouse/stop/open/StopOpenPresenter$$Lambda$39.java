/*
 * Action0 that captures a presenter and a Transport. Each call() runs that presenter's
 * handleTransport on that Transport.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;

import rx.functions.Action0;

final class StopOpenPresenter$$Lambda$39 implements Action0 {
    private final StopOpenPresenter arg$1;
    /**
     * Both captured values are fixed at creation, so repeated call() invocations always handle the
     * same Transport.
     */
    private final Transport arg$2;

    private StopOpenPresenter$$Lambda$39(StopOpenPresenter stopOpenPresenter, Transport transport) {
        this.arg$1 = stopOpenPresenter;
        this.arg$2 = transport;
    }

    public static Action0 lambdaFactory$(StopOpenPresenter stopOpenPresenter, Transport transport) {
        return new StopOpenPresenter$$Lambda$39(stopOpenPresenter, transport);
    }

    @Override
    public void call() {
        // Takes no argument, so the Transport comes only from the captured field.
        this.arg$1.handleTransport(this.arg$2);
    }
}
