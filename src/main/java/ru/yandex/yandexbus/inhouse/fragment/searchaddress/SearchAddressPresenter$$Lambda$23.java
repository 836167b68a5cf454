/*
 * A Cancellable bound to one mapkit search Session, whose cancel just calls cancel on that
 * session.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.search.Session;

import rx.functions.Cancellable;

final class SearchAddressPresenter$$Lambda$23 implements Cancellable {
    /**
     * Each instance controls only the session it was built with, so a later session needs a fresh
     * instance.
     */
    private final Session session;

    private SearchAddressPresenter$$Lambda$23(Session session) {
        this.session = session;
    }

    public static Cancellable create(Session session) {
        return new SearchAddressPresenter$$Lambda$23(session);
    }

    @Override
    public void cancel() {
        this.session.cancel();
    }
}
