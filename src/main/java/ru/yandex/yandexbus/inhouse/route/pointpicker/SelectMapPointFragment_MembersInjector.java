/*
 * Writes an already-built map proxy and placemark layer straight into the fragment's fields. These
 * static setters do no null checks and do not order the two writes.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;

public final class SelectMapPointFragment_MembersInjector {
    public static void injectMapProxy(SelectMapPointFragment instance, MapProxy mapProxy) {
        instance.mapProxy = mapProxy;
    }

    public static void injectMapObjectLayer(SelectMapPointFragment instance, MapObjectLayer<PlacemarkExtras> mapObjectLayer) {
        instance.mapObjectLayer = mapObjectLayer;
    }
}
