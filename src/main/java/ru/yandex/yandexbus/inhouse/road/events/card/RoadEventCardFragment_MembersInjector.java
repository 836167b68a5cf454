/*
 * Assigns the injected MapProxy straight onto the fragment field that bindView later reads.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class RoadEventCardFragment_MembersInjector {
    public static void injectMapProxy(RoadEventCardFragment instance, MapProxy mapProxy) {
        instance.mapProxy = mapProxy;
    }
}
