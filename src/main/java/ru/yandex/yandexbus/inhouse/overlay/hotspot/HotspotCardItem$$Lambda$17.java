/*
 * Stateless mapping function that turns each Iterable it receives into an Observable emitting that
 * Iterable's elements in iteration order.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import rx.Observable;
import rx.functions.Func1;

final class HotspotCardItem$$Lambda$17 implements Func1 {
    private static final HotspotCardItem$$Lambda$17 instance = new HotspotCardItem$$Lambda$17();

    private HotspotCardItem$$Lambda$17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Observable.from((Iterable) obj);
    }
}
