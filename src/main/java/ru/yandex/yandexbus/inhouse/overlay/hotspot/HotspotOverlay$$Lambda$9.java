/*
 * Func1 that captures a HotspotOverlay and a float and maps each Map.Entry to the result of
 * buildUpdatedPlacemark. The float is passed first and the entry second.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.Map;

import rx.functions.Func1;

final class HotspotOverlay$$Lambda$9 implements Func1 {
    private final HotspotOverlay arg$1;
    private final float arg$2;

    private HotspotOverlay$$Lambda$9(HotspotOverlay hotspotOverlay, float f) {
        this.arg$1 = hotspotOverlay;
        this.arg$2 = f;
    }

    public static Func1 lambdaFactory$(HotspotOverlay hotspotOverlay, float f) {
        // Returns a new instance on each call because the captured values can differ.
        return new HotspotOverlay$$Lambda$9(hotspotOverlay, f);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.buildUpdatedPlacemark(this.arg$2, (Map.Entry) obj);
    }
}
