/*
 * Handler for retryWhen: each error of the source is mapped to a one-shot timer, whose tick makes
 * retryWhen resubscribe. Once the count passes maxRetries, that error ends the stream instead.
 * Both factories give 3 retries 1000 ms apart, and the TimeUnit constructor converts its delay to
 * milliseconds.
 */
package ru.yandex.yandexbus.inhouse.utils.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * A retryWhen policy: up to maxRetries more tries, each after the same wait; the last error is
 * passed on when they are used up.
 */
public final class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int DEFAULT_RETRIES = 3;
    private static final long DEFAULT_DELAY_MILLIS = 1000;

    private final int maxRetries;
    private final long delayMillis;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    public RetryWithDelay(int maxRetries, long delay, TimeUnit unit) {
        this(maxRetries, unit.toMillis(delay));
    }

    public static RetryWithDelay create() {
        return new RetryWithDelay(DEFAULT_RETRIES, DEFAULT_DELAY_MILLIS);
    }

    public static RetryWithDelay defaultPolicy() {
        return create();
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        // A one-element array lets the lambda change the count; it is created per call(), so it
        // counts only the errors of this errors stream.
        final int[] retries = {0};
        // With maxRetries 3, errors 1 to 3 each wait delayMillis and retry, and error 4 is
        // emitted; with 0, the first error passes at once.
        return errors.flatMap(error -> ++retries[0] <= maxRetries
                ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                : Observable.error(error));
    }
}
