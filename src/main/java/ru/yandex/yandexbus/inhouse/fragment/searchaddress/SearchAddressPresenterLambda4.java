/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to a mapkit Point and
 * passes it, with that presenter, to access$4200, for example the position taken from a Location
 * by the mapping functions above.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.geometry.Point;

import rx.functions.Action1;

final class SearchAddressPresenterLambda4 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda4(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // Each call returns a new wrapper that holds only the presenter given.
        return new SearchAddressPresenterLambda4(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Null passes the cast, and any non-Point value throws ClassCastException.
        SearchAddressPresenter.access$4200(this.presenter, (Point) obj);
    }
}
