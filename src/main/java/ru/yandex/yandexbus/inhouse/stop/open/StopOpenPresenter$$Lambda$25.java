/*
 * Wraps a StopOpenPresenter as an RxJava Func1 that sends each Anchor through that presenter's
 * mapAnchor method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.maps.uikit.slidingpanel.Anchor;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$25 implements Func1 {
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$25(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    /**
     * Builds a new wrapper on each call, because every wrapper is tied to the presenter it was
     * given.
     */
    public static Func1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$25(stopOpenPresenter);
    }

    @Override
    public Object call(Object obj) {
        // Whatever mapAnchor returns goes back to the stream unchanged.
        return this.arg$1.mapAnchor((Anchor) obj);
    }
}
