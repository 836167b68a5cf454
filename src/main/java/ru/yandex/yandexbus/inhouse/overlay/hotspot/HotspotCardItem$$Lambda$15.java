/*
 * Click listener that gives the card's onZenTeaserTapped the teaser and its index, both captured
 * at construction, along with the clicked view.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.View;

import com.yandex.zenkit.ZenTeaser;


final class HotspotCardItem$$Lambda$15 implements View.OnClickListener {
    private final HotspotCardItem cardItem;
    private final int index;
    private final ZenTeaser teaser;

    private HotspotCardItem$$Lambda$15(HotspotCardItem zenItem, int item, ZenTeaser teaser) {
        this.cardItem = zenItem;
        this.index = item;
        this.teaser = teaser;
    }

    /**
     * One listener per teaser: each call captures its own index and teaser pair, so a tap reports
     * the item the listener was built for.
     */
    public static View.OnClickListener lambdaFactory$(HotspotCardItem hotspotCardItem, int i, ZenTeaser zenTeaser) {
        return new HotspotCardItem$$Lambda$15(hotspotCardItem, i, zenTeaser);
    }

    @Override
    public void onClick(View view) {
        this.cardItem.onZenTeaserTapped(this.index, this.teaser, view);
    }
}
