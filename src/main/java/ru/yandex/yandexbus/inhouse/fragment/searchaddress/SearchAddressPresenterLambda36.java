/*
 * Func1 that maps a Location directly to its position point and drops the rest of the fix. It
 * keeps no state, so a single instance is shared.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SearchAddressPresenterLambda36 implements Func1 {
    private static final SearchAddressPresenterLambda36 instance = new SearchAddressPresenterLambda36();

    private SearchAddressPresenterLambda36() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A null Location makes this call throw NullPointerException.
        return ((Location) obj).getPosition();
    }
}
