/*
 * Func1 that maps each Location to the value returned by the static access$6500. It holds no
 * state, so a single instance is shared.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SearchAddressPresenterLambda35 implements Func1 {
    private static final SearchAddressPresenterLambda35 instance = new SearchAddressPresenterLambda35();

    private SearchAddressPresenterLambda35() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The cast fails with ClassCastException for a non-Location input, and a null input passes
        // to access$6500.
        return SearchAddressPresenter.access$6500((Location) obj);
    }
}
