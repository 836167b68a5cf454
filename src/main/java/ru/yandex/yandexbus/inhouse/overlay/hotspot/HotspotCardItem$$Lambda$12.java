/*
 * Adapts an Rx one-argument callback so that each Integer it receives is passed to the card's
 * showZenTeasers method, together with a layout and a teaser set fixed when the adapter is built.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.widget.LinearLayout;

import com.yandex.zenkit.ZenTeasers;


import rx.functions.Action1;

final class HotspotCardItem$$Lambda$12 implements Action1 {
    private final HotspotCardItem cardItem;
    private final LinearLayout layout;
    private final ZenTeasers teasers;

    private HotspotCardItem$$Lambda$12(HotspotCardItem zenItem, LinearLayout linearLayout, ZenTeasers teasers) {
        this.cardItem = zenItem;
        this.layout = linearLayout;
        this.teasers = teasers;
    }

    /**
     * Returns a new instance on every call, because the captured card, layout and teasers differ
     * from one use to the next.
     */
    public static Action1 lambdaFactory$(HotspotCardItem hotspotCardItem, LinearLayout linearLayout, ZenTeasers zenTeasers) {
        return new HotspotCardItem$$Lambda$12(hotspotCardItem, linearLayout, zenTeasers);
    }

    @Override
    public void call(Object obj) {
        this.cardItem.showZenTeasers(this.layout, this.teasers, (Integer) obj);
    }
}
