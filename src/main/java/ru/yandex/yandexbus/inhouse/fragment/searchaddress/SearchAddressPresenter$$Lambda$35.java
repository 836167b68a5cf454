/*
 * A stateless Action1 that passes a Throwable to SearchAddressPresenter.access$4600, exposed as
 * one shared instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$35 implements Action1 {
    private static final SearchAddressPresenter$$Lambda$35 instance = new SearchAddressPresenter$$Lambda$35();

    private SearchAddressPresenter$$Lambda$35() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable fails the cast with a ClassCastException.
        SearchAddressPresenter.access$4600((Throwable) obj);
    }
}
