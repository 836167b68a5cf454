/*
 * Click listener that forwards the clicked view to the card's onZenOpenAll handler.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.View;


final class HotspotCardItem$$Lambda$13 implements View.OnClickListener {
    private final HotspotCardItem cardItem;

    private HotspotCardItem$$Lambda$13(HotspotCardItem hotspotCardItem) {
        this.cardItem = hotspotCardItem;
    }

    /**
     * Each call builds a fresh listener bound to the given card.
     */
    public static View.OnClickListener lambdaFactory$(HotspotCardItem hotspotCardItem) {
        return new HotspotCardItem$$Lambda$13(hotspotCardItem);
    }

    @Override
    public void onClick(View view) {
        this.cardItem.onZenOpenAll(view);
    }
}
