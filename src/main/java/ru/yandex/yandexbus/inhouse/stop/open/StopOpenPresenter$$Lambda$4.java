/*
 * Adapts the static StopOpenPresenter.mapSummary to an RxJava Func1 that receives Summary values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$4 implements Func1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final StopOpenPresenter$$Lambda$4 instance = new StopOpenPresenter$$Lambda$4();

    private StopOpenPresenter$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a Summary fails with ClassCastException.
        return StopOpenPresenter.mapSummary((Summary) obj);
    }
}
