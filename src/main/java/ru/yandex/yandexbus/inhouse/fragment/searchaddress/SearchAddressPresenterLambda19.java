/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to String and passes
 * that presenter and the string to access$7700.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda19 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda19(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // Each call builds a new wrapper, so two calls with the same presenter give distinct
        // objects.
        return new SearchAddressPresenterLambda19(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A null value passes the cast unchanged, while a non-String throws ClassCastException
        // before the presenter is reached.
        SearchAddressPresenter.access$7700(this.presenter, (String) obj);
    }
}
