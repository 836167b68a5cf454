/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to GeoModel and passes
 * it, with that presenter, to access$9500.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.functions.Action1;

final class SearchAddressPresenterLambda27 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda27(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // The presenter captured here is the one every later call uses; there is no way to replace
        // it.
        return new SearchAddressPresenterLambda27(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Null passes the cast, and a value of any other type throws ClassCastException before
        // access$9500 is reached.
        SearchAddressPresenter.access$9500(this.presenter, (GeoModel) obj);
    }
}
