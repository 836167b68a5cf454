/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to a mapkit GeoObject
 * and passes it, with that presenter, to access$7200.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.GeoObject;

import rx.functions.Action1;

final class SearchAddressPresenterLambda32 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda32(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new wrapper per call keeps the presenter captured at creation, so callers with
        // different presenters never share one.
        return new SearchAddressPresenterLambda32(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A non-GeoObject value throws ClassCastException here, and null passes through to
        // access$7200.
        SearchAddressPresenter.access$7200(this.presenter, (GeoObject) obj);
    }
}
