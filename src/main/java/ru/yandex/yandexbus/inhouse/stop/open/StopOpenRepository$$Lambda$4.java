/*
 * Maps each ZenTeasers value to whatever StopOpenRepository.teasersToList returns, as a shared,
 * stateless RxJava Func1; getInstance always returns the same object, so any number of
 * subscriptions can reuse it.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import com.yandex.zenkit.ZenTeasers;


import rx.functions.Func1;

final class StopOpenRepository$$Lambda$4 implements Func1 {
    private static final StopOpenRepository$$Lambda$4 instance = new StopOpenRepository$$Lambda$4();

    private StopOpenRepository$$Lambda$4() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object teasers) {
        return StopOpenRepository.teasersToList((ZenTeasers) teasers);
    }
}
