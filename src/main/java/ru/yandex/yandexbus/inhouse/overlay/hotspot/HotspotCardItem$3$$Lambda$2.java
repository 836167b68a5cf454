/*
 * Fallback for a failed taxi ride request: given the Throwable, it returns the captured hotspot
 * through withoutTaxiRide, turning the error into a normal value.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class HotspotCardItem$3$$Lambda$2 implements Func1 {
    private final Hotspot hotspot;

    private HotspotCardItem$3$$Lambda$2(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    public static Func1 lambdaFactory$(Hotspot hotspot) {
        return new HotspotCardItem$3$$Lambda$2(hotspot);
    }

    @Override
    public Object call(Object obj) {
        return HotspotCardItem$3.withoutTaxiRide(this.hotspot, (Throwable) obj);
    }
}
