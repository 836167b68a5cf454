/*
 * Action1 bound to one HotspotOverlay that hands each AddedIconPlacemark it receives to
 * showAddedPlacemark. The argument is cast, so any other type throws ClassCastException.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import rx.functions.Action1;

final class HotspotOverlay$$Lambda$5 implements Action1 {
    private final HotspotOverlay arg$1;

    private HotspotOverlay$$Lambda$5(HotspotOverlay hotspotOverlay) {
        this.arg$1 = hotspotOverlay;
    }

    public static Action1 lambdaFactory$(HotspotOverlay hotspotOverlay) {
        // Returns a new instance on each call because the captured overlay can differ.
        return new HotspotOverlay$$Lambda$5(hotspotOverlay);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.showAddedPlacemark((HotspotOverlay.AddedIconPlacemark) obj);
    }
}
