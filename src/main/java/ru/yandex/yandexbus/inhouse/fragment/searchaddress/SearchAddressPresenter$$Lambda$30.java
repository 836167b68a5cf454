/*
 * A Func1 bound to one presenter that maps a Point to the result of that presenter's
 * searchAtPosition.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.geometry.Point;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$30 implements Func1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$30(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Func1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$30(searchAddressPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The Point cast is the only check made on the input, and the presenter's result is
        // returned without inspection.
        return this.presenter.searchAtPosition((Point) obj);
    }
}
