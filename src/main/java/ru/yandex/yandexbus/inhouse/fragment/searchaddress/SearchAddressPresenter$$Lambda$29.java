/*
 * A stateless Action1 that hands a Throwable to SearchAddressPresenter.access$4800, kept as one
 * shared instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$29 implements Action1 {
    private static final SearchAddressPresenter$$Lambda$29 instance = new SearchAddressPresenter$$Lambda$29();

    private SearchAddressPresenter$$Lambda$29() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable argument fails the cast before the presenter method is reached.
        SearchAddressPresenter.access$4800((Throwable) obj);
    }
}
