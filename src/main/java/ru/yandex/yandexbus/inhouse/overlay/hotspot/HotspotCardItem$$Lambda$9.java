/*
 * Rx callback that takes a Boolean and calls the card's static updateHotspotState with it and the
 * hotspot captured at construction.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$9 implements Action1 {
    private final Hotspot hotspot;

    private HotspotCardItem$$Lambda$9(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    /**
     * Each instance is tied to one hotspot, so a new one is built for each hotspot.
     */
    public static Action1 lambdaFactory$(Hotspot hotspot) {
        return new HotspotCardItem$$Lambda$9(hotspot);
    }

    @Override
    public void call(Object obj) {
        HotspotCardItem.updateHotspotState(this.hotspot, (Boolean) obj);
    }
}
