/*
 * A stateless Func1 that takes a List and returns the rx Observable that Observable.a builds from
 * it as an Iterable.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$31 implements Func1 {
    private static final SearchAddressPresenter$$Lambda$31 instance = new SearchAddressPresenter$$Lambda$31();

    private SearchAddressPresenter$$Lambda$31() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The double cast first requires a List and then widens it to Iterable for the call, so an
        // argument that is not a List fails with a ClassCastException.
        return Observable.a((Iterable) (List) obj);
    }
}
