/*
 * Action1 that reports each emitted ZenItem to a captured presenter's onZenItemDismissed method
 * and returns nothing to the stream.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$31 implements Action1 {
    /**
     * Fixed at creation, so every call reports to this same presenter.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$31(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    /**
     * A new instance is created per call, because it captures the given presenter.
     */
    public static Action1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$31(stopOpenPresenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onZenItemDismissed((ZenItem) obj);
    }
}
