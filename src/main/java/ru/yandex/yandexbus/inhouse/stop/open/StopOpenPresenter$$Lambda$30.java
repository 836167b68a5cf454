/*
 * Func1 that asks a captured presenter's shouldShowZenItem about each ZenItem and returns that
 * answer to the stream.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$30 implements Func1 {
    /**
     * Fixed at creation; every call consults this same presenter.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$30(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    /**
     * A new instance is built per call, since each one holds its own presenter.
     */
    public static Func1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$30(stopOpenPresenter);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.shouldShowZenItem((ZenItem) obj);
    }
}
