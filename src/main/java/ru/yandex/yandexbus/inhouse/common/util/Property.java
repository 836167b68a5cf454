/*
 * Contract for a value that can be read, set, transformed and observed.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import rx.Observable;
import rx.functions.Func1;

public interface Property<T> {

    Observable<T> observe();

    void setValue(T value);

    T getValue();

    void update(Func1<T, T> function);

}
