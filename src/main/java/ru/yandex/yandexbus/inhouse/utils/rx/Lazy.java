/*
 * Supplies an rx Observable on demand through a single getter.
 */
package ru.yandex.yandexbus.inhouse.utils.rx;

import rx.Observable;

public interface Lazy<T> {

    Observable<T> getObservable();

}
