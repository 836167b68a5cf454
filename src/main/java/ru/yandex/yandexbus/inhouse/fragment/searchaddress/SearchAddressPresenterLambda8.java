/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to a raw List and
 * passes it, with that presenter, to access$5500.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import java.util.List;

import rx.functions.Action1;

final class SearchAddressPresenterLambda8 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda8(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // Each call returns a separate wrapper that holds its own presenter reference.
        return new SearchAddressPresenterLambda8(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The raw cast checks only that the value is a List; an element of the wrong type would
        // fail only where that element is later used.
        SearchAddressPresenter.access$5500(this.presenter, (List) obj);
    }
}
