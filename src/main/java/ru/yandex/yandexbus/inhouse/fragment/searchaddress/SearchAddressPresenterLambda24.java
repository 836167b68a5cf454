/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to a mapkit GeoObject
 * and passes it, with that presenter, to access$8900.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.GeoObject;

import rx.functions.Action1;

final class SearchAddressPresenterLambda24 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda24(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // The presenter reference is fixed when the wrapper is built and never changes afterwards.
        return new SearchAddressPresenterLambda24(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Null passes the cast, while a non-GeoObject value throws ClassCastException before
        // access$8900 runs.
        SearchAddressPresenter.access$8900(this.presenter, (GeoObject) obj);
    }
}
