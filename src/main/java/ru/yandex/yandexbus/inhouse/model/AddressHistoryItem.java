/*
 * Wraps one saved address from the local history table and lazily adds working hours and distance
 * from a geo search around its point. The constructor builds the model with empty placeholders for
 * those two fields, and sets search options that return only geo results and use the user's
 * position when one is given. getObservable emits the current model, then runs the search and
 * caches the enriched copy. Once a stream completes, later calls emit only the cache.
 */
package ru.yandex.yandexbus.inhouse.model;

import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import ru.yandex.yandexbus.inhouse.adapter.route.items.SearchAddressHistoryItem;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.util.RouteUtil;

import rx.Emitter;
import rx.Observable;

public class AddressHistoryItem implements SearchAddressHistoryItem {

    private final SearchManager searchManager;
    private final SearchOptions options;
    /**
     * The flag is set when a search stream completes, even after an error, because onErrorReturn
     * turns the error into a normal emission followed by completion.
     */
    private boolean isLoaded = false;
    private SearchAddressHistoryModel model;

    public AddressHistoryItem(SearchAddressHistory searchAddressHistory, SearchManager searchManager, @Nullable Point userPosition) {
        this.searchManager = searchManager;
        options = new SearchOptions();
        options.setSearchTypes(SearchType.GEO.value);
        if (userPosition != null) {
            options.setUserPosition(userPosition);
        }
        this.model = new ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel(searchAddressHistory._id,
                new Point(searchAddressHistory.latitude, searchAddressHistory.longitude),
                searchAddressHistory.addressName, searchAddressHistory.description, "", "");
    }

    @Override
    public Observable<SearchAddressHistoryModel> getObservable() {
        // Once loaded, no search is repeated: the cached model is emitted and the stream ends.
        if (isLoaded) return Observable.just(model);
        // startWith puts the pre-search model first, so a subscriber sees the address at once and
        // the enriched copy when the search returns. On failure it sees the old model twice.
        return Observable.<SearchAddressHistoryModel>create(emitter -> {
                    Session session = searchManager.submit(model.getPoint(), null,
                            options, new Session.SearchListener() {
                                @Override
                                public void onSearchResponse(Response response) {
                                    String tempWorkingTime = RouteUtil.getWorkingHours(response);
                                    String tempDistance = RouteUtil.getDistance(response);
                                    // Missing values become empty strings, matching the
                                    // constructor's placeholders, so these fields are not left
                                    // null.
                                    String workingTime = tempWorkingTime == null ? "" : tempWorkingTime;
                                    String distance = tempDistance == null ? "" : tempDistance;
                                    emitter.onNext(new SearchAddressHistoryModel(model.getId(), model.getPoint(), model.getAddress(), model.getDescription(), workingTime, distance));
                                    emitter.onCompleted();
                                }

                                @Override
                                public void onSearchError(com.yandex.runtime.Error error) {
                                    emitter.onError(new RuntimeException(error.toString()));
                                }
                            });
                    // Unsubscribing cancels the pending search session.
                    emitter.setCancellation(session::cancel);
                },
                Emitter.BackpressureMode.NONE)
                .onErrorReturn(err -> this.model)
                .doOnNext(model -> this.model = model)
                .doOnCompleted(() -> isLoaded = true)
                .startWith(model);
    }
}
