/*
 * Passes an upstream of full values through while applying a side stream of updates to the latest
 * value. DataSubscriber records each value in the shared DataStorage and forwards it, and
 * UpdateSubscriber hands each update, with the stored value, to the updater. The updater emits
 * into DataSubscriber, so any value it produces also becomes the stored value. Downstream
 * completes only once both streams have completed, and an error from either goes straight down.
 */
package ru.yandex.maps.toolkit.datasync.binding.util.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action3;

public class UpdateOperator<T, U> implements Observable.Operator<T, T> {

    public static final class DataStorage<T> {

        T value = null;

        /**
         * Separates a stored null value from having no value yet.
         */
        boolean hasValue = false;

    }

    class UpdateSubscriber extends Subscriber<U> {

        private final Subscriber<? super T> downstream;

        public UpdateSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            // getAndSet returns the old flag, so the first completion only sets it. Here
            // downstream is the DataSubscriber, which checks the flag again, finds true, and
            // completes the real subscriber.
            if(finished.getAndSet(true)) {
                downstream.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(U update) {
            // Updates that arrive before the first data value are dropped, since there is nothing
            // to apply them to.
            if (!downstream.isUnsubscribed() && storage.hasValue) {
                updater.call(downstream, storage.value, update);
            }
        }
    }

    class DataSubscriber extends Subscriber<T> {

        private final Subscriber<? super T> downstream;

        public DataSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            // For example, if updates completed first and set the flag, this call finds true and
            // completes downstream. If data completes first, the later update completion does it
            // instead.
            if(finished.getAndSet(true)) {
                downstream.onCompleted();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T value) {
            storage.value = value;
            storage.hasValue = true;

            if (!downstream.isUnsubscribed()) {
                downstream.onNext(value);
            }
        }
    }

    private final AtomicBoolean finished = new AtomicBoolean(false);

    private final DataStorage<T> storage;

    private final Observable<U> updates;

    private final Action3<Subscriber<? super T>, T, U> updater;

    public UpdateOperator(
            DataStorage<T> storage,
            Observable<U> updates,
            Action3<Subscriber<? super T>, T, U> updater) {
        this.storage = storage;
        this.updates = updates;
        this.updater = updater;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> o) {
        DataSubscriber dataSubscriber = new DataSubscriber(o);
        UpdateSubscriber updateSubscriber = new UpdateSubscriber(dataSubscriber);
        // Adding both subscribers and the updates subscription to the downstream means its
        // unsubscription stops all of them.
        o.add(updateSubscriber);
        o.add(dataSubscriber);
        // Updates are subscribed at once, before lift subscribes the returned DataSubscriber to
        // the upstream.
        o.add(updates.unsafeSubscribe(updateSubscriber));

        return dataSubscriber;
    }
}
