package ru.yandex.yandexbus.inhouse.utils.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * A retryWhen policy: a few more tries, each after twice the wait of the one before; the last
 * error is passed on when they are used up.
 */
public final class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int DEFAULT_RETRIES = 3;
    private static final long DEFAULT_FIRST_DELAY_MILLIS = 1000;

    private final int maxRetries;
    private final long firstDelayMillis;

    public RetryWithDelay(int maxRetries, long firstDelayMillis) {
        this.maxRetries = maxRetries;
        this.firstDelayMillis = firstDelayMillis;
    }

    public RetryWithDelay(int maxRetries, long delay, TimeUnit unit) { this(maxRetries, unit.toMillis(delay)); }

    public static RetryWithDelay create() {
        return new RetryWithDelay(DEFAULT_RETRIES, DEFAULT_FIRST_DELAY_MILLIS);
    }

    public static RetryWithDelay defaultPolicy() {
        return create();
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, maxRetries + 1), (error, attempt) -> new Object[] {error, attempt})
                .flatMap(pair -> {
                    Throwable error = (Throwable) pair[0];
                    int attempt = (Integer) pair[1];
                    if (attempt > maxRetries) {
                        return Observable.error(error);
                    }
                    return Observable.timer(firstDelayMillis << (attempt - 1), TimeUnit.MILLISECONDS);
                });
    }
}
