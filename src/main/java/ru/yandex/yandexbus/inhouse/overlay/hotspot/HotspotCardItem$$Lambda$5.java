/*
 * Success callback for a loaded Hotspot: it forwards the hotspot, with three views fixed at
 * construction, to the card's onHotspotLoaded.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.View;
import android.view.ViewGroup;


import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$5 implements Action1 {
    private final HotspotCardItem cardItem;
    private final ViewGroup viewGroup;
    private final View view;
    /**
     * The two ViewGroup fields are passed on in the order they were given to the factory, so
     * swapping the factory arguments swaps their roles in onHotspotLoaded.
     */
    private final ViewGroup secondViewGroup;

    private HotspotCardItem$$Lambda$5(HotspotCardItem hotspotCardItem, ViewGroup viewGroup, View view, ViewGroup viewGroup2) {
        this.cardItem = hotspotCardItem;
        this.viewGroup = viewGroup;
        this.view = view;
        this.secondViewGroup = viewGroup2;
    }

    public static Action1 lambdaFactory$(HotspotCardItem hotspotCardItem, ViewGroup viewGroup, View view, ViewGroup viewGroup2) {
        return new HotspotCardItem$$Lambda$5(hotspotCardItem, viewGroup, view, viewGroup2);
    }

    @Override
    public void call(Object obj) {
        this.cardItem.onHotspotLoaded(this.viewGroup, this.view, this.secondViewGroup, (Hotspot) obj);
    }
}
