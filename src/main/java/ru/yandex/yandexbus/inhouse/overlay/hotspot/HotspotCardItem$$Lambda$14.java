/*
 * Rx callback that reports each ZenTeaser it receives to the card's onZenTeaserShown, tagged with
 * the index captured at construction.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import com.yandex.zenkit.ZenTeaser;


import rx.functions.Action1;

final class HotspotCardItem$$Lambda$14 implements Action1 {
    private final HotspotCardItem cardItem;
    private final int index;

    private HotspotCardItem$$Lambda$14(HotspotCardItem zenItem, int item) {
        this.cardItem = zenItem;
        this.index = item;
    }

    public static Action1 lambdaFactory$(HotspotCardItem hotspotCardItem, int i) {
        return new HotspotCardItem$$Lambda$14(hotspotCardItem, i);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a ZenTeaser.
        this.cardItem.onZenTeaserShown(this.index, (ZenTeaser) obj);
    }
}
