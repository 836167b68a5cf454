/*
 * Adapts the static StopOpenPresenter.checkItem to an RxJava Func1 over adapter Item values.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$29 implements Func1 {
    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final StopOpenPresenter$$Lambda$29 instance = new StopOpenPresenter$$Lambda$29();

    private StopOpenPresenter$$Lambda$29() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not an Item fails with ClassCastException.
        return StopOpenPresenter.checkItem((Item) obj);
    }
}
