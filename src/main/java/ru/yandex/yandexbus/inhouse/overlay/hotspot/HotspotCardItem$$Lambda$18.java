/*
 * Mapping function that pairs each Stop with the hotspot captured at construction and returns
 * whatever the card's static getStopForHotspot builds from the two.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class HotspotCardItem$$Lambda$18 implements Func1 {
    private final Hotspot hotspot;

    private HotspotCardItem$$Lambda$18(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    /**
     * Not shared: each call captures its own hotspot.
     */
    public static Func1 lambdaFactory$(Hotspot hotspot) {
        return new HotspotCardItem$$Lambda$18(hotspot);
    }

    @Override
    public Object call(Object obj) {
        return HotspotCardItem.getStopForHotspot(this.hotspot, (Stop) obj);
    }
}
