/*
 * Routes each ZenTeasers value from an RxJava stream to StopOpenRepository.showTeasers through one
 * shared, stateless Action1; a non-null value of another type fails the cast with
 * ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import com.yandex.zenkit.ZenTeasers;


import rx.functions.Action1;

final class StopOpenRepository$$Lambda$3 implements Action1 {
    private static final StopOpenRepository$$Lambda$3 instance = new StopOpenRepository$$Lambda$3();

    private StopOpenRepository$$Lambda$3() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object teasers) {
        StopOpenRepository.showTeasers((ZenTeasers) teasers);
    }
}
