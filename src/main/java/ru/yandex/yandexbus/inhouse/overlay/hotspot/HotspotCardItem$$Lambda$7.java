/*
 * Stateless function that maps an Iterable to an Observable emitting its elements in order; an
 * empty Iterable gives an Observable that completes without emitting.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import rx.Observable;
import rx.functions.Func1;

final class HotspotCardItem$$Lambda$7 implements Func1 {
    private static final HotspotCardItem$$Lambda$7 instance = new HotspotCardItem$$Lambda$7();

    private HotspotCardItem$$Lambda$7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Observable.from((Iterable) obj);
    }
}
