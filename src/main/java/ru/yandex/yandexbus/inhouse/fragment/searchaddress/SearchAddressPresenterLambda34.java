/*
 * Action1 that casts each received object to Throwable and passes it to the static access$7300. It
 * holds no state.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressPresenterLambda34 implements Action1 {
    /**
     * A single shared instance serves every create call because call reads no fields.
     */
    private static final SearchAddressPresenterLambda34 instance = new SearchAddressPresenterLambda34();

    private SearchAddressPresenterLambda34() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        SearchAddressPresenter.access$7300(throwable);
    }
}
