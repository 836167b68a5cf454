/*
 * Static helpers that write the stop layers, the arrival view appearance provider and the map
 * proxy straight into a StopCardFragment's non-private fields. Each dependency stays unset until
 * its helper has run on that instance.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

public final class StopCardFragment_MembersInjector {
    public static void injectStopLayers(StopCardFragment instance, StopLayers stopLayers) {
        instance.stopLayers = stopLayers;
    }

    public static void injectArrivalViewAppearanceProvider(StopCardFragment instance, ArrivalViewAppearanceProvider arrivalViewAppearanceProvider) {
        instance.arrivalViewAppearanceProvider = arrivalViewAppearanceProvider;
    }

    public static void injectMapProxy(StopCardFragment instance, MapProxy mapProxy) {
        instance.mapProxy = mapProxy;
    }

}
