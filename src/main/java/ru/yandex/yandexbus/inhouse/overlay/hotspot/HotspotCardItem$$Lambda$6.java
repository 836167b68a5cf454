/*
 * Error callback that passes each Throwable, along with a view group captured at construction, to
 * the card's onLoadError.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.view.ViewGroup;


import rx.functions.Action1;

final class HotspotCardItem$$Lambda$6 implements Action1 {
    private final HotspotCardItem cardItem;
    private final ViewGroup viewGroup;

    private HotspotCardItem$$Lambda$6(HotspotCardItem hotspotCardItem, ViewGroup viewGroup) {
        this.cardItem = hotspotCardItem;
        this.viewGroup = viewGroup;
    }

    public static Action1 lambdaFactory$(HotspotCardItem hotspotCardItem, ViewGroup viewGroup) {
        return new HotspotCardItem$$Lambda$6(hotspotCardItem, viewGroup);
    }

    @Override
    public void call(Object obj) {
        // The argument is cast to Throwable, the type Rx supplies to error callbacks.
        this.cardItem.onLoadError(this.viewGroup, (Throwable) obj);
    }
}
