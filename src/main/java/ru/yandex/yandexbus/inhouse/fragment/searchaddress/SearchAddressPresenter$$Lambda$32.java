/*
 * A stateless Func1 that maps a mapkit GeoObjectCollection.Item to the value of
 * SearchAddressPresenter.access$4200.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObjectCollection;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$32 implements Func1 {
    private static final SearchAddressPresenter$$Lambda$32 instance = new SearchAddressPresenter$$Lambda$32();

    private SearchAddressPresenter$$Lambda$32() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // An argument of any other type fails the cast with a ClassCastException, and the
        // presenter's result is returned unchanged.
        return SearchAddressPresenter.access$4200((GeoObjectCollection.Item) obj);
    }
}
