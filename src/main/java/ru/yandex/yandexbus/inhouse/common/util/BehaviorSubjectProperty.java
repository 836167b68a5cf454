/*
 * Property whose value lives wherever the subclass's currentValue reads it; the subject only
 * carries change signals, and shouldEmit decides whether a set should produce one.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class BehaviorSubjectProperty<T> implements Property<T> {

    private BehaviorSubject<T> subject = BehaviorSubject.create();

    protected abstract boolean shouldEmit(T value);

    protected abstract T currentValue();

    @Override
    public final T getValue() {
        return currentValue();
    }

    @Override
    public final Observable<T> observe() {
        // The start value is read when observe is called, not at subscription; a later cached
        // value equal to it is dropped by distinctUntilChanged.
        return subject.startWith(currentValue())
                .distinctUntilChanged();
    }

    @Override
    public void setValue(T value) {
        if (shouldEmit(value)) {
            // Emits currentValue, not the argument, and only after shouldEmit returns true.
            subject.onNext(currentValue());
        }
    }

    @Override
    public final void update(Func1<T, T> function) {
        setValue(function.call(currentValue()));
    }

}
