/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to Throwable and
 * passes it with that presenter to access$6000, unlike the static Throwable handlers that take no
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda37 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda37(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new wrapper is built per call because the presenter must be captured.
        return new SearchAddressPresenterLambda37(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException here, before access$6000 runs.
        SearchAddressPresenter.access$6000(this.presenter, (Throwable) obj);
    }
}
