/*
 * An Action1 that passes each received mapkit SuggestItem to the presenter's onSuggestSelected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.search.SuggestItem;

import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$7 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenter$$Lambda$7(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenter$$Lambda$7(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value of any other type fails the cast with a ClassCastException before
        // onSuggestSelected is reached.
        this.presenter.onSuggestSelected((SuggestItem) obj);
    }
}
