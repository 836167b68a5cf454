/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to String and passes
 * it, with that presenter, to access$4600.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda6 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda6(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new wrapper is built per call because each one captures a presenter.
        return new SearchAddressPresenterLambda6(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A null string reaches access$4600 unchanged, and a non-String throws ClassCastException.
        SearchAddressPresenter.access$4600(this.presenter, (String) obj);
    }
}
