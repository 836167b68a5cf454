/*
 * Action1 tied to one SearchAddressPresenter. On each signal it calls access$9400 with that
 * presenter and a Void payload that carries no data.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda26 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda26(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // Each call returns a new instance that holds only the presenter passed in.
        return new SearchAddressPresenterLambda26(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast to Void accepts only null in ordinary use, matching the parameter type of
        // access$9400.
        SearchAddressPresenter.access$9400(this.presenter, (Void) obj);
    }
}
