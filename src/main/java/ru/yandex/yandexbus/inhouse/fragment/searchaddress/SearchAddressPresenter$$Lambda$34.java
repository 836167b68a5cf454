/*
 * An Action1 that hands each received GeoObject to the presenter's onUserLocationSelected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObject;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$34 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$34(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$34(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast throws a ClassCastException for any non-GeoObject value, so only GeoObject
        // values may be fed to this action.
        this.presenter.onUserLocationSelected((GeoObject) obj);
    }
}
