/*
 * A stateless Func1 that maps a Throwable to the value of SearchAddressPresenter.access$4900, and
 * getInstance always returns one shared object.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$24 implements Func1 {
    private static final SearchAddressPresenter$$Lambda$24 instance = new SearchAddressPresenter$$Lambda$24();

    private SearchAddressPresenter$$Lambda$24() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a Throwable fails the cast with a ClassCastException.
        return SearchAddressPresenter.access$4900((Throwable) obj);
    }
}
