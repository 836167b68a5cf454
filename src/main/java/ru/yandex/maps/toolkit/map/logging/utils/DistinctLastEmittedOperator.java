/*
 * Passes an item downstream only when the comparator does not report its key as matching the key
 * of the last item passed on, and drops it otherwise. Each child gets a wrapping subscriber that
 * keeps that key, plus a flag for whether one exists yet. Errors and completion are forwarded to
 * the child unchanged.
 */
package ru.yandex.maps.toolkit.map.logging.utils;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Custom distinct operator that compares the key of each element with the key of the last emitted element.
 * An element whose key the comparator reports as equal is dropped and one more element is requested instead.
 */
public final class DistinctLastEmittedOperator<T, U> implements Observable.Operator<T, T> {

    final Func1<? super T, ? extends U> keySelector;
    final Func2<? super U, ? super U, Boolean> comparator;

    public DistinctLastEmittedOperator(@NonNull Func1<? super T, ? extends U> keySelector,
                                       @NonNull Func2<? super U, ? super U, Boolean> comparator) {

        this.keySelector = keySelector;
        this.comparator = comparator;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        return createSubscriber(child);
    }

    public Subscriber<? super T> createSubscriber(Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            U lastKey;
            // The separate flag is needed because the selector may return null, so a null lastKey
            // cannot mean that nothing has been emitted yet.
            boolean hasLastKey;

            @Override
            public void onNext(T o) {
                final U key;
                try {
                    key = keySelector.call(o);
                } catch (Throwable e) {
                    Exceptions.throwOrReport(e, child, o);
                    return;
                }

                // Example with a comparator that treats keys closer than 5 as matching: keys 0, 3,
                // 6 emit 0, drop 3 and emit 6, because 6 is compared with 0, the last emitted key,
                // and not with the dropped 3.
                if (hasLastKey) {
                    final boolean alreadyOccured;
                    try {
                        alreadyOccured = comparator.call(lastKey, key);
                    } catch (Throwable e) {
                        Exceptions.throwOrReport(e, child, key);
                        return;
                    }

                    if (alreadyOccured) {
                        // The dropped item used up one unit of the child's demand without reaching
                        // it, so one more item is requested from upstream to keep the stream
                        // moving under backpressure.
                        request(1);
                    } else {
                        lastKey = key;
                        child.onNext(o);
                    }
                } else {
                    hasLastKey = true;
                    lastKey = key;
                    child.onNext(o);
                }

            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };
    }
}
