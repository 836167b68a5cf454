/*
 * Click listener for a MassTransItem. It passes the item, its hotspot and the clicked view to the
 * card's static onVehicleItemClicked.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.View;


import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.item.MassTransItem;

final class HotspotCardItem$$Lambda$22 implements View.OnClickListener {
    private final MassTransItem item;
    private final Hotspot hotspot;

    private HotspotCardItem$$Lambda$22(MassTransItem item, Hotspot hotspot) {
        this.item = item;
        this.hotspot = hotspot;
    }

    /**
     * A separate listener is built for each item, so each click reports its own item and hotspot
     * pair.
     */
    public static View.OnClickListener lambdaFactory$(MassTransItem massTransItem, Hotspot hotspot) {
        return new HotspotCardItem$$Lambda$22(massTransItem, hotspot);
    }

    @Override
    public void onClick(View view) {
        HotspotCardItem.onVehicleItemClicked(this.item, this.hotspot, view);
    }
}
