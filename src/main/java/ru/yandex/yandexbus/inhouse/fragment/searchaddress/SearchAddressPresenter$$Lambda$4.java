/*
 * An Action1 that hands each received String to the presenter's submitSearch.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$4 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$4(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$4(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // The String cast is the only check here, and null passes through to submitSearch
        // unchanged.
        this.presenter.submitSearch((String) obj);
    }
}
