/*
 * Adapts the static StopOpenPresenter.filterItem to an RxJava Func1 over adapter Item values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$28 implements Func1 {
    /**
     * Holds no state, so a single shared instance suffices.
     */
    private static final StopOpenPresenter$$Lambda$28 instance = new StopOpenPresenter$$Lambda$28();

    private StopOpenPresenter$$Lambda$28() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not an Item fails with ClassCastException.
        return StopOpenPresenter.filterItem((Item) obj);
    }
}
