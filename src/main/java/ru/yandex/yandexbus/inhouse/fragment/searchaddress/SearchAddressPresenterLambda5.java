/*
 * BackEventListener tied to one SearchAddressPresenter. On each back event it returns the boolean
 * produced by access$4300 for that presenter, so that method alone decides the answer.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

final class SearchAddressPresenterLambda5 implements BackNotificationService.BackEventListener {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda5(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    /**
     * A new listener is built per call, so registering and later removing it requires keeping the
     * same returned object.
     */
    public static BackNotificationService.BackEventListener create(SearchAddressPresenter searchAddressPresenter) {
        return new SearchAddressPresenterLambda5(searchAddressPresenter);
    }

    @Override
    public boolean onBackEvent() {
        // The result is passed back to the caller unchanged, with no default or extra handling
        // here.
        return SearchAddressPresenter.access$4300(this.presenter);
    }
}
