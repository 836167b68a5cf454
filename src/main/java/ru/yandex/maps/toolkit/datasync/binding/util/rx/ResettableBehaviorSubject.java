/*
 * A BehaviorSubject that can be put back to having no value. Every emission goes into an inner
 * BehaviorSubject held by State, and reset pushes a private sentinel into it. Subscribers see the
 * inner stream with that sentinel filtered out.
 */
package ru.yandex.maps.toolkit.datasync.binding.util.rx;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class ResettableBehaviorSubject<T> extends Subject<T, T> {

    public static class State<T> implements Observable.OnSubscribe {

        static final Object EMPTY = new Object();

        private final BehaviorSubject<T> subject = BehaviorSubject.create();

        private State() { }

        @Override
        public void call(Object o) {
            Subscriber subscriber = (Subscriber) o;
            // Because EMPTY is filtered, a subscriber arriving after a reset gets no replay until
            // the next real value, and current subscribers see nothing for the reset itself.
            subscriber.add(subject.filter(value -> value != EMPTY).unsafeSubscribe(subscriber));
        }

        public static void reset(State state) {
            state.subject.onNext(EMPTY);
        }
    }

    public final State<T> state;

    public static <T> ResettableBehaviorSubject<T> create() {
        State<T> state = new State<>();
        // The same State serves both as the subscribe function and as the holder of the inner
        // subject.
        return new ResettableBehaviorSubject<>(state, state);
    }

    private ResettableBehaviorSubject(Observable.OnSubscribe<T> subscribe, State<T> state) {
        super(subscribe);
        this.state = state;
    }

    @Override
    public void onNext(T value) {
        state.subject.onNext(value);
    }

    @Override
    public void onCompleted() {
        state.subject.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        state.subject.onError(e);
    }

    @Override
    public boolean hasObservers() {
        return state.subject.hasObservers();
    }

    /** Puts the subject back into the no-value state. */
    public final void reset() {
        State.reset(state);
    }

    public final T getValue() {
        // Returns null both when nothing was emitted yet and after a reset.
        return this.hasValue() ? state.subject.getValue() : null;
    }

    private boolean hasValue() {
        return state.subject.hasValue() && state.subject.getValue() != State.EMPTY;
    }

}
