/*
 * Adapts the static StopOpenPresenter.filterSummary to an RxJava Func1 that receives Summary
 * values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$3 implements Func1 {
    /**
     * Holds no state, so every lambdaFactory$ call returns this same object.
     */
    private static final StopOpenPresenter$$Lambda$3 instance = new StopOpenPresenter$$Lambda$3();

    private StopOpenPresenter$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a Summary fails with ClassCastException.
        return StopOpenPresenter.filterSummary((Summary) obj);
    }
}
