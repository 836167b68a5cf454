/*
 * A stateless Func1 that maps a mapkit GeoObjectCollection.Item to the value of
 * SearchAddressPresenter.access$4300.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObjectCollection;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$33 implements Func1 {
    private static final SearchAddressPresenter$$Lambda$33 instance = new SearchAddressPresenter$$Lambda$33();

    private SearchAddressPresenter$$Lambda$33() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a GeoObjectCollection.Item fails the cast, and the presenter's value
        // is returned as is.
        return SearchAddressPresenter.access$4300((GeoObjectCollection.Item) obj);
    }
}
