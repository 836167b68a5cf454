/*
 * Action1 tied to one SearchAddressPresenter. It casts each received value to String and passes
 * it, with that presenter, to access$8100.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda20 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda20(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A fresh wrapper is built on each call, because the captured presenter differs per
        // caller.
        return new SearchAddressPresenterLambda20(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A null string passes the cast and reaches access$8100 as null.
        SearchAddressPresenter.access$8100(this.presenter, (String) obj);
    }
}
