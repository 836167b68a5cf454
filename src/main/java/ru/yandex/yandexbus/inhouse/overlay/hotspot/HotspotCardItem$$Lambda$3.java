/*
 * Error callback that forwards the Throwable, with a captured AtomicLong start time, to the card's
 * static onHotspotError. It mirrors the success callback that calls onHotspotReceived.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.concurrent.atomic.AtomicLong;

import rx.functions.Action1;

final class HotspotCardItem$$Lambda$3 implements Action1 {
    private final AtomicLong startTime;

    private HotspotCardItem$$Lambda$3(AtomicLong atomicLong) {
        this.startTime = atomicLong;
    }

    public static Action1 lambdaFactory$(AtomicLong atomicLong) {
        return new HotspotCardItem$$Lambda$3(atomicLong);
    }

    @Override
    public void call(Object obj) {
        HotspotCardItem.onHotspotError(this.startTime, (Throwable) obj);
    }
}
