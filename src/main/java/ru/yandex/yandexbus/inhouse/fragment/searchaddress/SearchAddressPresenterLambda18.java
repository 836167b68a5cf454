/*
 * Action1 that casts each received object to Throwable and passes it to the static
 * SearchAddressPresenter.access$7600. It keeps no state.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda18 implements Action1 {
    /**
     * One shared instance is enough because call reads no fields, so create never allocates.
     */
    private static final SearchAddressPresenterLambda18 instance = new SearchAddressPresenterLambda18();

    private SearchAddressPresenterLambda18() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$7600(throwable);
    }
}
