/*
 * Action1 bound to one HotspotOverlay that forwards each List it receives to
 * onFavouriteStopsLoaded. The list is passed raw, so its element type is not checked here.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.List;

import rx.functions.Action1;

final class HotspotOverlay$$Lambda$7 implements Action1 {
    private final HotspotOverlay arg$1;

    private HotspotOverlay$$Lambda$7(HotspotOverlay hotspotOverlay) {
        this.arg$1 = hotspotOverlay;
    }

    public static Action1 lambdaFactory$(HotspotOverlay hotspotOverlay) {
        // Returns a new instance on each call because the captured overlay can differ.
        return new HotspotOverlay$$Lambda$7(hotspotOverlay);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onFavouriteStopsLoaded((List) obj);
    }
}
