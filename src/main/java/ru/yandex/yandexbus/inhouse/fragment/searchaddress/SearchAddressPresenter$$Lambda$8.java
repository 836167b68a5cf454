/*
 * An Action1 that calls the presenter's onBackPressed for each event it receives.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$8 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$8(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$8(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // In ordinary code only null passes the Void cast, so the event carries no data and serves
        // only to trigger onBackPressed.
        this.presenter.onBackPressed((Void) obj);
    }
}
