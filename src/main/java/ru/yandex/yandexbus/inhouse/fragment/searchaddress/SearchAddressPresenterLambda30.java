/*
 * Action1 that casts each received object to Throwable and passes it to the static access$9300. It
 * holds no presenter or fields.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda30 implements Action1 {
    /**
     * A single shared instance is created when the class loads, because call uses no fields.
     */
    private static final SearchAddressPresenterLambda30 instance = new SearchAddressPresenterLambda30();

    private SearchAddressPresenterLambda30() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$9300(throwable);
    }
}
