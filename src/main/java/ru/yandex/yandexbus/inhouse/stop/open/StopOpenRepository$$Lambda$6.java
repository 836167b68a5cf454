/*
 * Wraps StopOpenRepository.finishLoading as an RxJava Action0 bound to one AtomicLong counter, so
 * that a completion callback reaches that counter.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.concurrent.atomic.AtomicLong;

import rx.functions.Action0;

final class StopOpenRepository$$Lambda$6 implements Action0 {
    private final AtomicLong counter;

    private StopOpenRepository$$Lambda$6(AtomicLong counter) {
        this.counter = counter;
    }

    /**
     * Builds a new instance on each call; callers that pass the same AtomicLong share its state.
     */
    public static Action0 create(AtomicLong counter) {
        return new StopOpenRepository$$Lambda$6(counter);
    }

    @Override
    public void call() {
        StopOpenRepository.finishLoading(this.counter);
    }
}
