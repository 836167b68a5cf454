/*
 * Adapts the static StopOpenPresenter.mapZenItem to an RxJava Func1 that receives ZenItem values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$32 implements Func1 {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final StopOpenPresenter$$Lambda$32 instance = new StopOpenPresenter$$Lambda$32();

    private StopOpenPresenter$$Lambda$32() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a ZenItem fails with ClassCastException.
        return StopOpenPresenter.mapZenItem((ZenItem) obj);
    }
}
