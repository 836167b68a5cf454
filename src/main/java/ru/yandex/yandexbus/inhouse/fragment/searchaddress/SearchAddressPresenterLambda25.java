/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to AddressHistoryItem
 * and passes it, along with that presenter, to access$9200, so each emitted history entry reaches
 * the same presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;

import rx.functions.Action1;

final class SearchAddressPresenterLambda25 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda25(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // A separate wrapper is built per call; it keeps the given presenter reachable for as long
        // as the wrapper is kept.
        return new SearchAddressPresenterLambda25(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any other element type fails here with ClassCastException.
        SearchAddressPresenter.access$9200(this.presenter, (AddressHistoryItem) obj);
    }
}
