/*
 * Observable that replays the latest non-null value to each subscriber and lets its owner push or
 * clear values. create makes one State that serves both as the subscribe hook and as the holder of
 * the BehaviorSubject behind onUpdate, onClose and getLastEmission.
 */
package ru.yandex.maps.toolkit.datasync.binding.util.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class DataSyncObservable<T> extends Observable<T> {

    @NonNull
    private final State<T> state;

    public static <T> DataSyncObservable<T> create() {
        final State<T> state = new State<>();
        return new DataSyncObservable<>(state, state);
    }

    static class State<T> implements OnSubscribe<T> {
        @NonNull
        private final BehaviorSubject<T> subject = BehaviorSubject.create();

        private State() {}

        @Override
        public void call(Subscriber<? super T> subscriber) {
            // Nulls are filtered out, so onClose clears the held value without subscribers seeing
            // it; completion is not forwarded.
            subscriber.add(subject.filter(t -> t != null)
                    .subscribe(subscriber::onNext, subscriber::onError));
        }

        private void releaseLastRef() {
            subject.onNext(null);
        }
    }

    protected DataSyncObservable(@NonNull OnSubscribe<T> f, @NonNull State<T> state) {
        super(f);
        this.state = state;
    }

    public void onUpdate(T update) {
        state.subject.onNext(update);
    }

    public void onClose() {
        state.releaseLastRef();
    }

    @Nullable
    public T getLastEmission() {
        return state.subject.getValue();
    }

    @NonNull
    public Subscription subscribeTo(@NonNull Observable<T> observable) {
        return observable.subscribe(this::onUpdate);
    }

}
