/*
 * Turns each Single into an Observable and merges them, so results arrive in completion order and
 * an empty collection completes at once.
 */
package ru.yandex.maps.toolkit.datasync.binding.util.rx;

import java.util.Collection;

import rx.Observable;
import rx.Single;

public final class RxHelper {

    public final static <T> Observable<T> merge(Collection<? extends Single<? extends T>> singles) {
        return Observable
                .merge(Observable.from(singles).map(Single::toObservable));
    }
}
