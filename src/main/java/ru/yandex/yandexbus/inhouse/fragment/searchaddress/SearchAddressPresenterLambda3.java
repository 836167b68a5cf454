/*
 * Func1 that maps a Location straight to its position point. It has no state, so create always
 * returns the same instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SearchAddressPresenterLambda3 implements Func1 {
    private static final SearchAddressPresenterLambda3 instance = new SearchAddressPresenterLambda3();

    private SearchAddressPresenterLambda3() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Nothing else from the Location is kept, so later steps see only the point.
        return ((Location) obj).getPosition();
    }
}
