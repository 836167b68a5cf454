/*
 * Func1 that hands each Summary to the observeTransportsFor method of a captured presenter and
 * returns that method's result.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$27 implements Func1 {
    /**
     * Set at creation and fixed for this object's lifetime.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$27(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    /**
     * Each call returns a fresh instance bound to the given presenter.
     */
    public static Func1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$27(stopOpenPresenter);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.observeTransportsFor((Summary) obj);
    }
}
