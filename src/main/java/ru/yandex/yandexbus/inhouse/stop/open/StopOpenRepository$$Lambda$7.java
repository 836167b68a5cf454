/*
 * Passes each emitted value, cast to Hotspot, together with a bound AtomicLong counter, to
 * StopOpenRepository.onHotspotLoaded as an RxJava Action1.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.functions.Action1;

final class StopOpenRepository$$Lambda$7 implements Action1 {
    private final AtomicLong counter;

    private StopOpenRepository$$Lambda$7(AtomicLong counter) {
        this.counter = counter;
    }

    /**
     * The counter is held by reference, so every instance built from one AtomicLong reads and
     * changes the same value.
     */
    public static Action1 create(AtomicLong counter) {
        return new StopOpenRepository$$Lambda$7(counter);
    }

    @Override
    public void call(Object hotspot) {
        StopOpenRepository.onHotspotLoaded(this.counter, (Hotspot) hotspot);
    }
}
