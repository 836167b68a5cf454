/*
 * Action1 tied to one SearchAddressPresenter. It ignores any payload and calls access$8300 with
 * that presenter each time it fires.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda21 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda21(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // Each wrapper holds its own presenter reference for as long as the wrapper is kept.
        return new SearchAddressPresenterLambda21(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Void has no ordinary instances, so the value passed on is in practice null; the cast
        // only matches the parameter type of access$8300.
        SearchAddressPresenter.access$8300(this.presenter, (Void) obj);
    }
}
