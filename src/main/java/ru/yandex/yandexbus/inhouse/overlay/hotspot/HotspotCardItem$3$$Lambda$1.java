/*
 * Mapping function used when a taxi ride request succeeds: it attaches the received Ride to the
 * captured hotspot through withTaxiRide and returns that hotspot.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;

import rx.functions.Func1;

final class HotspotCardItem$3$$Lambda$1 implements Func1 {
    private final Hotspot hotspot;

    private HotspotCardItem$3$$Lambda$1(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    public static Func1 lambdaFactory$(Hotspot hotspot) {
        return new HotspotCardItem$3$$Lambda$1(hotspot);
    }

    @Override
    public Object call(Object obj) {
        return HotspotCardItem$3.withTaxiRide(this.hotspot, (Ride) obj);
    }
}
