/*
 * Wraps a single MapKit search around a point as an RxJava Single. Subscribing submits the search,
 * and the listener's callbacks resolve the Single with the response or with the error wrapped in
 * YandexRuntimeException.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;

import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;

import rx.Single;
import rx.SingleSubscriber;
import rx.subscriptions.Subscriptions;

class RxMapKitSearch implements Single.OnSubscribe<Response> {
    private final Point point;
    private final Integer page;
    private final SearchOptions options;
    private final SearchManager searchManager;

    @Override
    public void call(final SingleSubscriber<? super Response> subscriber) {
        // The session's cancel is tied to the subscriber, so unsubscribing stops a search in
        // flight. Each subscription, each retry included, submits a new search.
        subscriber.add(Subscriptions.create(this.searchManager.submit(this.point, this.page, this.options, new Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                subscriber.onSuccess(response);
            }

            @Override
            public void onSearchError(com.yandex.runtime.Error error) {
                subscriber.onError(new YandexRuntimeException(error));
            }
        })::cancel));
    }

    public static Single<Response> search(SearchManager searchManager, Point point, SearchOptions searchOptions) {
        return Single.create(new RxMapKitSearch(searchManager, point, searchOptions));
    }

    private RxMapKitSearch(SearchManager searchManager, Point point, SearchOptions searchOptions) {
        this.searchManager = searchManager;
        this.point = point;
        // The page is always null here and is passed unchanged to submit.
        this.page = null;
        this.options = searchOptions;
    }
}
