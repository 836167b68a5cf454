/*
 * Rx function that maps a Hotspot to the Single built by loadTaxiRide, which asks the TaxiManager
 * for a ride to the hotspot's point. The success and error helpers both return the same hotspot
 * object, so downstream code receives a Hotspot from either branch.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

import rx.Single;
import rx.functions.Func1;

class HotspotCardItem$3 implements Func1 {
    final HotspotCardItem cardItem;
    final TaxiManager taxiManager;

    HotspotCardItem$3(HotspotCardItem hotspotCardItem, TaxiManager taxiManager) {
        this.cardItem = hotspotCardItem;
        this.taxiManager = taxiManager;
    }

    @Override
    public Object call(Object obj) {
        return loadTaxiRide((Hotspot) obj);
    }

    // Attaches a taxi ride for the hotspot's point; on failure the hotspot is emitted unchanged.
    public Single<Hotspot> loadTaxiRide(Hotspot hotspot) {
        return taxiManager.requestRide(taxiManager.buildRideRequest(hotspot.point, null)).map(HotspotCardItem$3$$Lambda$1.lambdaFactory$(hotspot))
                .onErrorReturn(HotspotCardItem$3$$Lambda$2.lambdaFactory$(hotspot));
    }

    static Hotspot withTaxiRide(Hotspot hotspot, Ride resultRide) {
        // Sets the ride on the given hotspot in place instead of building a new one, so the input
        // object is also the result.
        hotspot.taxiRide = resultRide;
        return hotspot;
    }

    static Hotspot withoutTaxiRide(Hotspot hotspot, Throwable throwable) {
        return hotspot;
    }
}
