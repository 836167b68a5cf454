/*
 * An Action1 that receives an rx Emitter and calls the presenter's runPositionSearch with the
 * Point captured at creation and that emitter.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.geometry.Point;

import rx.Emitter;
import rx.functions.Action1;

final class SearchAddressPresenter$$Lambda$36 implements Action1 {
    private final SearchAddressPresenter presenter;
    /**
     * The point is fixed per instance, while the emitter arrives with each call, so one instance
     * can start the search for the same point once for every emitter passed in.
     */
    private final Point point;

    private SearchAddressPresenter$$Lambda$36(SearchAddressPresenter searchAddressPresenter, Point point) {
        this.presenter = searchAddressPresenter;
        this.point = point;
    }

    public static Action1 create(SearchAddressPresenter searchAddressPresenter, Point point) {
        return new SearchAddressPresenter$$Lambda$36(searchAddressPresenter, point);
    }

    @Override
    public void call(Object obj) {
        this.presenter.runPositionSearch(this.point, (Emitter) obj);
    }
}
