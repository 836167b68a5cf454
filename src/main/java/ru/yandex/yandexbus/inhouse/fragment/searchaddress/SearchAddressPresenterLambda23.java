/*
 * Action1 tied to one SearchAddressPresenter. On each signal it calls access$8500 with that
 * presenter, and the payload carries no data.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda23 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda23(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new wrapper is made on each call, so identity comparisons between wrappers never
        // match.
        return new SearchAddressPresenterLambda23(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting to Void serves only to fit the signature of access$8500; the value itself is not
        // used for data.
        SearchAddressPresenter.access$8500(this.presenter, (Void) obj);
    }
}
