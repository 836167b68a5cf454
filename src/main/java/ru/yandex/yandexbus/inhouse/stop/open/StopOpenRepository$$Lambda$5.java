/*
 * Maps each ZenTeasers value to the result of StopOpenRepository.teaserCount, as a shared,
 * stateless RxJava Func1; getInstance always returns the same object, so subscriptions can reuse
 * it freely.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import com.yandex.zenkit.ZenTeasers;


import rx.functions.Func1;

final class StopOpenRepository$$Lambda$5 implements Func1 {
    private static final StopOpenRepository$$Lambda$5 instance = new StopOpenRepository$$Lambda$5();

    private StopOpenRepository$$Lambda$5() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object teasers) {
        return StopOpenRepository.teaserCount((ZenTeasers) teasers);
    }
}
