/*
 * Action1 that casts each received object to Throwable and passes it to the static access$9700. It
 * needs no presenter or other state.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda28 implements Action1 {
    /**
     * Because call touches no fields, a single eagerly created instance is shared by all callers.
     */
    private static final SearchAddressPresenterLambda28 instance = new SearchAddressPresenterLambda28();

    private SearchAddressPresenterLambda28() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$9700(throwable);
    }
}
