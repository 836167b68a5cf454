/*
 * Click listener that passes both the hint view captured at construction and the clicked view to
 * the card's onHideBookmarksHint.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.View;


final class HotspotCardItem$$Lambda$20 implements View.OnClickListener {
    private final HotspotCardItem cardItem;
    /**
     * Kept apart from the clicked view, so the handler receives both the hint and the control that
     * was tapped.
     */
    private final View hintView;

    private HotspotCardItem$$Lambda$20(HotspotCardItem hotspotCardItem, View view) {
        this.cardItem = hotspotCardItem;
        this.hintView = view;
    }

    public static View.OnClickListener lambdaFactory$(HotspotCardItem hotspotCardItem, View view) {
        return new HotspotCardItem$$Lambda$20(hotspotCardItem, view);
    }

    @Override
    public void onClick(View view) {
        this.cardItem.onHideBookmarksHint(this.hintView, view);
    }
}
