/*
 * Action1 that casts each received object to Throwable and passes it to the static access$9100. It
 * keeps no reference to any presenter.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda31 implements Action1 {
    /**
     * A single shared instance is enough because the action depends only on its argument.
     */
    private static final SearchAddressPresenterLambda31 instance = new SearchAddressPresenterLambda31();

    private SearchAddressPresenterLambda31() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$9100(throwable);
    }
}
