/*
 * Stateless function that maps each Stop to the value of its getId; every factory call returns the
 * one shared instance.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;

import rx.functions.Func1;

final class HotspotCardItem$$Lambda$8 implements Func1 {
    private static final HotspotCardItem$$Lambda$8 instance = new HotspotCardItem$$Lambda$8();

    private HotspotCardItem$$Lambda$8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ((Stop) obj).getId();
    }
}
