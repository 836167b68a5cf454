/*
 * Batches items into lists that are delivered on the Android main thread.
 */
package ru.yandex.maps.toolkit.datasync.binding.util.rx;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DebouncedBuffer<T> implements Observable.Transformer<T, List<T>> {
    private final int throttleTimeout;

    public DebouncedBuffer(int throttleTimeout) {
        this.throttleTimeout = throttleTimeout;
    }

    @Override
    public Observable<List<T>> call(Observable<T> items) {
        // Debounced items close each list: with a 300 ms timeout and items at 0, 100 and 200 ms,
        // one list of three is emitted at about 500 ms.
        final Observable<T> ticks = items.debounce(throttleTimeout, TimeUnit.MILLISECONDS);
        return items.buffer(ticks)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
