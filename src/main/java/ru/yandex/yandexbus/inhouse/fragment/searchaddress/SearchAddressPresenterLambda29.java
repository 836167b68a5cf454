/*
 * Action1 that casts each received object to Throwable and passes it to the static access$9600. No
 * presenter is involved.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda29 implements Action1 {
    /**
     * A single shared instance is enough because call depends only on its argument.
     */
    private static final SearchAddressPresenterLambda29 instance = new SearchAddressPresenterLambda29();

    private SearchAddressPresenterLambda29() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$9600(throwable);
    }
}
