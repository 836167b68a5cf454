/*
 * An Action1 that takes a Point and runs the presenter's runSuggest with the query text and
 * Emitter captured at creation. The query and emitter are fixed per instance, so each new pair
 * needs a new instance.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.geometry.Point;

import rx.Emitter;
import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$25 implements Action1 {
    private final SearchAddressPresenter presenter;
    private final String query;
    private final Emitter emitter;

    private SearchAddressPresenter$$Lambda$25(SearchAddressPresenter searchAddressPresenter, String str, Emitter emitter) {
        this.presenter = searchAddressPresenter;
        this.query = str;
        this.emitter = emitter;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter, String str, Emitter emitter) {
        return new SearchAddressPresenter$$Lambda$25(searchAddressPresenter, str, emitter);
    }

    @Override
    public void call(Object obj) {
        // Only the Point comes from the call, and the other two arguments come from the fields set
        // by create.
        this.presenter.runSuggest(this.query, this.emitter, (Point) obj);
    }
}
