/*
 * Func1 that maps each emitted Stop to the value its b() method returns.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;

import rx.functions.Func1;

final class StopOpenPresenter$$Lambda$36 implements Func1 {
    /**
     * Holds no state, so every lambdaFactory$ call returns this same object.
     */
    private static final StopOpenPresenter$$Lambda$36 instance = new StopOpenPresenter$$Lambda$36();

    private StopOpenPresenter$$Lambda$36() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a Stop fails with ClassCastException.
        return ((Stop) obj).b();
    }
}
