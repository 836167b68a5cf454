/*
 * Adapts StopOpenRepository.appsFor into an RxJava Func1: one shared, stateless instance casts
 * each incoming value to Summary and returns whatever appsFor yields.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func1;

final class StopOpenRepository$$Lambda$23 implements Func1 {
    private static final StopOpenRepository$$Lambda$23 instance = new StopOpenRepository$$Lambda$23();

    private StopOpenRepository$$Lambda$23() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object summary) {
        return StopOpenRepository.appsFor((Summary) summary);
    }
}
