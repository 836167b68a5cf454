/*
 * An Action1 that calls the presenter's cancelLoading each time it is invoked.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$6 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$6(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$6(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // In ordinary code only null can pass the Void cast, so the event carries no data and
        // serves only to trigger cancelLoading.
        this.presenter.cancelLoading((Void) obj);
    }
}
