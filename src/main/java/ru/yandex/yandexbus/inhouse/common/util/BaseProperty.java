/*
 * Keeps one value in a BehaviorSubject, so getValue reads it synchronously and each new subscriber
 * first receives the latest value.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class BaseProperty<T> implements Property<T> {

    private final BehaviorSubject<T> subject;

    public BaseProperty(T initialValue) {
        subject = BehaviorSubject.create(initialValue);
    }

    @Override
    public final Observable<T> observe() {
        // Setting the same value twice in a row reaches observers once, since repeats are filtered
        // per subscriber.
        return subject.distinctUntilChanged();
    }

    @Override
    public void setValue(T value) {
        subject.onNext(value);
    }

    @Override
    public final T getValue() {
        return subject.getValue();
    }

    @Override
    public final void update(Func1<T, T> function) {
        setValue(function.call(subject.getValue()));
    }

}
