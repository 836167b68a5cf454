/*
 * An Action1 that hands each received GeoObject to the presenter's onGeoObjectSelected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObject;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$9 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$9(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$9(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast throws a ClassCastException for non-GeoObject input, so the values feeding this
        // action must be GeoObject instances.
        this.presenter.onGeoObjectSelected((GeoObject) obj);
    }
}
