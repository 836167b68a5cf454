/*
 * Adapts the static StopOpenPresenter.checkSummary to an RxJava Func1 that receives Summary
 * values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$26 implements Func1 {
    /**
     * Holds no state, so one instance is reused by every caller.
     */
    private static final StopOpenPresenter$$Lambda$26 instance = new StopOpenPresenter$$Lambda$26();

    private StopOpenPresenter$$Lambda$26() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a Summary fails with ClassCastException.
        return StopOpenPresenter.checkSummary((Summary) obj);
    }
}
