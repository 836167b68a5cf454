/*
 * Rx callback run with a loaded Stop. It passes the stop to the card's onStopLoaded, together with
 * the hotspot and the container view group captured when the callback was built.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.ViewGroup;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$19 implements Action1 {
    private final HotspotCardItem cardItem;
    private final Hotspot hotspot;
    private final ViewGroup viewGroup;

    private HotspotCardItem$$Lambda$19(HotspotCardItem hotspotCardItem, Hotspot hotspot, ViewGroup viewGroup) {
        this.cardItem = hotspotCardItem;
        this.hotspot = hotspot;
        this.viewGroup = viewGroup;
    }

    public static Action1 lambdaFactory$(HotspotCardItem hotspotCardItem, Hotspot hotspot, ViewGroup viewGroup) {
        return new HotspotCardItem$$Lambda$19(hotspotCardItem, hotspot, viewGroup);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the upstream emits Stop values; any other type raises
        // ClassCastException before onStopLoaded runs.
        this.cardItem.onStopLoaded(this.hotspot, this.viewGroup, (Stop) obj);
    }
}
