/*
 * Action1 tied to one SearchAddressPresenter. It casts each received object to SuggestModel and
 * passes it, together with that presenter, to access$8400.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;

import rx.functions.Action1;

final class SearchAddressPresenterLambda22 implements Action1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda22(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter) {
        // The presenter is captured once here, and every later call goes to that same presenter.
        return new SearchAddressPresenterLambda22(searchAddressPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value of another type throws ClassCastException at this cast, and null passes through
        // unchanged.
        SearchAddressPresenter.access$8400(this.presenter, (SuggestModel) obj);
    }
}
