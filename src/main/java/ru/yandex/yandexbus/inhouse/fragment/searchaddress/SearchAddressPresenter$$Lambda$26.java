/*
 * An Action1 that forwards a Throwable to SearchAddressPresenter.access$5500, together with the
 * Emitter captured at creation.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import rx.Emitter;
import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$26 implements Action1 {
    /**
     * The emitter is assigned once and is final, so all errors passing through this action go out
     * with the same emitter.
     */
    private final Emitter emitter;

    private SearchAddressPresenter$$Lambda$26(Emitter emitter) {
        this.emitter = emitter;
    }

    public static Action1 create(Emitter emitter) {
        return new SearchAddressPresenter$$Lambda$26(emitter);
    }

    @Override
    public void call(Object obj) {
        SearchAddressPresenter.access$5500(this.emitter, (Throwable) obj);
    }
}
