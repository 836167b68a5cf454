/*
 * Wraps a HotspotOverlay and a float as an RxJava Func1 that maps each Hotspot to the result of
 * makeAddedPlacemark, passing the float first. The argument is cast to Hotspot, so any other type
 * throws ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Func1;

final class HotspotOverlay$$Lambda$3 implements Func1 {
    private final HotspotOverlay arg$1;
    private final float arg$2;

    private HotspotOverlay$$Lambda$3(HotspotOverlay hotspotOverlay, float f) {
        this.arg$1 = hotspotOverlay;
        this.arg$2 = f;
    }

    /**
     * Returns a new instance on each call because the captured overlay and float can differ.
     */
    public static Func1 lambdaFactory$(HotspotOverlay hotspotOverlay, float f) {
        return new HotspotOverlay$$Lambda$3(hotspotOverlay, f);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.makeAddedPlacemark(this.arg$2, (Hotspot) obj);
    }
}
