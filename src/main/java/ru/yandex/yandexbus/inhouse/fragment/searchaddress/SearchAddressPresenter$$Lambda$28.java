/*
 * An Action1 that passes each GeoObject it receives to the presenter's onMapPointSelected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObject;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$28 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$28(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$28(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast throws a ClassCastException for anything other than a GeoObject, so the values
        // feeding this action must be GeoObject instances.
        this.presenter.onMapPointSelected((GeoObject) obj);
    }
}
