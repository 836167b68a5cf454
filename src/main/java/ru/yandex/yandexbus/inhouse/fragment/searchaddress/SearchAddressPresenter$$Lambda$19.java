/*
 * Adapts an rx Observer into an Action1, so that a Throwable reaching call is handed, together
 * with the captured observer, to SearchAddressPresenter.access$6400.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.Observer;
import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$19 implements Action1 {
    private final Observer observer;

    private SearchAddressPresenter$$Lambda$19(Observer observer) {
        this.observer = observer;
    }

    public static Action1 create(Observer observer) {
        return new SearchAddressPresenter$$Lambda$19(observer);
    }

    @Override
    public void call(Object obj) {
        // The cast rejects any argument that is not a Throwable with a ClassCastException, before
        // the presenter method runs.
        SearchAddressPresenter.access$6400(this.observer, (Throwable) obj);
    }
}
