/*
 * A stateless Func1 that maps a Throwable to the value returned by
 * SearchAddressPresenter.access$5900, exposed as a single shared instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$20 implements Func1 {
    private static final SearchAddressPresenter$$Lambda$20 instance = new SearchAddressPresenter$$Lambda$20();

    private SearchAddressPresenter$$Lambda$20() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // An argument that is not a Throwable fails the cast with a ClassCastException.
        return SearchAddressPresenter.access$5900((Throwable) obj);
    }
}
