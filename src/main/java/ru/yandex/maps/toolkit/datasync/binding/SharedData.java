/*
 * Reactive access to one shared collection: reading, observing, mutating and syncing items.
 */
package ru.yandex.maps.toolkit.datasync.binding;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Абстрактный общий набор данных.
 */
public interface SharedData<T> {

    /**
     * When syncFirst is true, items are expected only after a sync.
     */
    Observable<List<T>> observe(boolean syncFirst);

    Observable<List<T>> getItems();

    Single<T> add(T item);

    Single<List<T>> addAll(List<T> item);

    Completable remove(T item);

    Completable clear();

    Completable sync();
}
