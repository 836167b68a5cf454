/*
 * A Cancellable that calls cancelSuggest on the captured mapkit SearchManager when cancelled.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.search.SearchManager;

import rx.functions.Cancellable;

final class SearchAddressPresenter$$Lambda$27 implements Cancellable {
    private final SearchManager searchManager;

    private SearchAddressPresenter$$Lambda$27(SearchManager searchManager) {
        this.searchManager = searchManager;
    }

    public static Cancellable create(SearchManager searchManager) {
        return new SearchAddressPresenter$$Lambda$27(searchManager);
    }

    @Override
    public void cancel() {
        // This works through the manager rather than a Session object, so the instance needs no
        // session reference, unlike the Session-based cancellables.
        this.searchManager.cancelSuggest();
    }
}
