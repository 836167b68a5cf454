/*
 * Success callback that passes each received Hotspot, along with an AtomicLong start time, to the
 * card's static onHotspotReceived.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$2 implements Action1 {
    /**
     * The AtomicLong is held by reference, so changes made to it elsewhere are visible when the
     * callback runs.
     */
    private final AtomicLong startTime;

    private HotspotCardItem$$Lambda$2(AtomicLong atomicLong) {
        this.startTime = atomicLong;
    }

    public static Action1 lambdaFactory$(AtomicLong atomicLong) {
        return new HotspotCardItem$$Lambda$2(atomicLong);
    }

    @Override
    public void call(Object obj) {
        HotspotCardItem.onHotspotReceived(this.startTime, (Hotspot) obj);
    }
}
