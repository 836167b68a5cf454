/*
 * Func1 tied to one SearchAddressPresenter. It maps each String to the value returned by
 * access$4800 for that presenter, so the mapping can depend on presenter state.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Func1;

final class SearchAddressPresenterLambda7 implements Func1 {
    private final SearchAddressPresenter presenter;

    private SearchAddressPresenterLambda7(SearchAddressPresenter searchAddressPresenter) {
        this.presenter = searchAddressPresenter;
    }

    public static Func1 create(SearchAddressPresenter searchAddressPresenter) {
        // A new function is built per call, bound to the presenter passed in.
        return new SearchAddressPresenterLambda7(searchAddressPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The result is returned as Object, so its type is checked only where it is consumed.
        return SearchAddressPresenter.access$4800(this.presenter, (String) obj);
    }
}
