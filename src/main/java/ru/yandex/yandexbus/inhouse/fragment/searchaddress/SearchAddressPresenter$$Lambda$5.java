/*
 * An Action1 that forwards each received String to the presenter's onTextChanged.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$5 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$5(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$5(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast accepts null as well as any String, so onTextChanged sees null exactly when the
        // stream emits it.
        this.presenter.onTextChanged((String) obj);
    }
}
