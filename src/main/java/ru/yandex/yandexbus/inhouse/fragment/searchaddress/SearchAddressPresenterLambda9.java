/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to Throwable and
 * passes it, with that presenter, to access$5700.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda9 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda9(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new wrapper is built per call because the presenter is captured, unlike the shared
        // static Throwable handlers.
        return new SearchAddressPresenterLambda9(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException here before access$5700 runs.
        SearchAddressPresenter.access$5700(this.presenter, (Throwable) obj);
    }
}
