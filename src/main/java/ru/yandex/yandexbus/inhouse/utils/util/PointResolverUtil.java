/*
 * Reverse-geocodes a map point into a GeoModel by wrapping a MapKit search in an RxJava Single.
 * The search is submitted when the Single is subscribed. The first non-null result becomes the
 * success value. Search errors, and a response with no usable item, are delivered as
 * YandexRuntimeException errors.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;

import rx.Observable;
import rx.Single;

public class PointResolverUtil {

    public static Single<GeoModel> resolvePoint(Point point) {
        return Single.fromEmitter(geoModelEmitter -> {
            SearchManager searchManager = SearchController.getInstance().getSearchManager();

            SearchOptions searchOptions = new SearchOptions();
            // Only geo objects are requested, and one per page, because only the first result is
            // ever used.
            searchOptions.setSearchTypes(SearchType.GEO.value);
            searchOptions.setResultPageSize(1);
            searchOptions.setOrigin("mobile-transport-geocode-text");

            Session session = searchManager.submit(point, null, searchOptions, new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {
                    // When no item passes the filter, toSingle fails with an error, and its
                    // message is carried into the YandexRuntimeException passed to onError.
                    Observable.from(response.getCollection().getChildren())
                            .filter(item -> item != null)
                            .take(1)
                            .map(item -> new GeoModel(item.getObj()))
                            .toSingle()
                            .subscribe(geoModel -> geoModelEmitter.onSuccess(geoModel), throwable -> geoModelEmitter.onError(new YandexRuntimeException(throwable.getMessage(), null)));
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error error) {
                    geoModelEmitter.onError(new YandexRuntimeException(error));
                }
            });

            // Unsubscribing cancels the running search session, so it no longer runs after the
            // subscriber has gone.
            geoModelEmitter.setCancellation(session::cancel);
        });
    }

}
