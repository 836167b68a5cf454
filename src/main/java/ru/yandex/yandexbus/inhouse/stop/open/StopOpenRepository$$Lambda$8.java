/*
 * Forwards an error from an RxJava stream, cast to Throwable, to StopOpenRepository.onLoadError
 * along with the bound AtomicLong counter.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.concurrent.atomic.AtomicLong;

import rx.functions.Action1;

final class StopOpenRepository$$Lambda$8 implements Action1 {
    private final AtomicLong counter;

    private StopOpenRepository$$Lambda$8(AtomicLong counter) {
        this.counter = counter;
    }

    /**
     * Builds a new instance on each call; the counter is held by reference, not copied.
     */
    public static Action1 create(AtomicLong counter) {
        return new StopOpenRepository$$Lambda$8(counter);
    }

    @Override
    public void call(Object throwable) {
        StopOpenRepository.onLoadError(this.counter, (Throwable) throwable);
    }
}
