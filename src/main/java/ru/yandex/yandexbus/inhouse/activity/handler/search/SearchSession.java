/*
 * Runs one MapKit text search over a region as an RxJava subscription and lets further result
 * pages be pulled from it. The constructor fixes the search options. The region and user position
 * can still change before search is called. Calling search cancels any earlier run, submits the
 * query on subscription and emits each response paired with the caller's payload. Unsubscribing
 * cancels the native session. Paging requires a started, still-open search and reuses its session.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.search.Snippet;

import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Сессия поиска, которая используется SearchHandler для получения результатов поиска
 * Основной функционал:
 * - Поиск
 * - Отмена результата поиска
 * - Подгрузка результатов поиска
 */
public class SearchSession {

    /**
     * Null until the first search; isClosed, fetchNextPage and hasNextPage read their state from
     * it.
     */
    private Subscription subscription;

    private final SearchOptions searchOptions;
    private final String searchText;
    private Geometry searchGeometry;
    /**
     * Assigned inside the observable when the subscriber attaches, and set back to null by
     * cancelSession.
     */
    private Session session;
    /**
     * Opaque value supplied by the caller and copied into every SearchResult, so a subscriber can
     * tell which request a result belongs to.
     */
    private final Object payload;

    public static SearchSession create(@NonNull String searchText,
                                       int itemTypeMask,
                                       @NonNull BoundingBox mapRegion,
                                       @Nullable UserLocation userLocation,
                                       @Nullable Object payload){
        return new SearchSession(searchText, itemTypeMask, mapRegion, userLocation, payload);
    }

    protected SearchSession(@NonNull String searchText,
                          int itemTypeMask,
                          @NonNull BoundingBox searchRegion,
                          @Nullable UserLocation userLocation,
                          @Nullable Object payload) {
        this.searchText = searchText;
        this.payload = payload;

        this.searchOptions = new SearchOptions();
        // The mask is passed through unchanged as the search-type bitmask.
        searchOptions.setSearchTypes(itemTypeMask);
        searchOptions.setSnippets(Snippet.BUSINESS_LIST.value);
        searchOptions.setOrigin("mobile-transport-places");
        // Each result page holds up to 40 items.
        searchOptions.setResultPageSize(40);
        if (userLocation != null) {
            searchOptions.setUserPosition(userLocation.getPosition());
        }

        // Replaced by setSearchRegion; since submit reads the field when subscribed, a change
        // affects the next search call.
        this.searchGeometry = Geometry.fromBoundingBox(searchRegion);
    }

    public void setSearchRegion(@NonNull BoundingBox searchRegion) {
        searchGeometry = Geometry.fromBoundingBox(searchRegion);
    }

    public void setUserLocation(@Nullable UserLocation userLocation) {
        // A null location clears the user position in the options.
        searchOptions.setUserPosition(userLocation == null ? null : userLocation.getPosition());
    }

    @Nullable
    public Object getPayload() {
        return payload;
    }

    public void search(@NonNull Subscriber<SearchResult> searchSubscriber) {
        // Unsubscribing the previous run also cancels its native session through doOnUnsubscribe.
        cancelSubscription();

        // The create body runs on subscribe, so submit happens inside this call. Responses call
        // onNext without onCompleted, so the stream stays open for paging until cancelled or
        // failed.
        subscription = Observable.<SearchResult>create(s -> {
                            session = SearchController.getInstance().getSearchManager().submit(searchText, searchGeometry, searchOptions, new Session.SearchListener() {
                                @Override
                                public void onSearchResponse(Response response) {
                                    s.onNext(new SearchResult(response, payload));
                                }

                                @Override
                                public void onSearchError(com.yandex.runtime.Error error) {
                                    // The native error becomes a plain Exception carrying its
                                    // text. After onError the subscription ends, isClosed turns
                                    // true and paging calls throw.
                                    s.onError(new Exception(error.toString()));
                                }
                            });
                        })
                        .doOnUnsubscribe(this::cancelSession)
                        .subscribe(searchSubscriber);

    }

    /**
     * Reached only through doOnUnsubscribe of the subscription built in search.
     */
    void cancelSession() {
        session.cancel();
        session = null;
    }

    /**
     * The field is not reset, so afterwards isClosed reports true through isUnsubscribed rather
     * than through null.
     */
    public void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public boolean isClosed() {
        // True before any search and after cancellation or an error.
        return subscription == null || subscription.isUnsubscribed();
    }

    public void fetchNextPage(@NonNull Subscriber<SearchResult> searchSubscriber) {
        // The not-started case is checked before the closed case, so each gets its own message.
        if (subscription == null) throw new IllegalStateException("Search session was not initiated");
        if (subscription.isUnsubscribed()) throw new IllegalStateException("Search session has been closed");


        // This observable is not stored, so cancelSubscription does not cancel a page load already
        // in flight.
        Observable.<SearchResult>create(this::loadNextPage)
                .subscribe(searchSubscriber);
    }

    void loadNextPage(Subscriber subscriber) {
        session.fetchNextPage(
                new Session.SearchListener() {
                    @Override
                    public void onSearchResponse(Response response) {
                        subscriber.onNext(new SearchResult(response, payload));
                        // Unlike the main search stream, a page load emits one result and
                        // completes.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onSearchError(com.yandex.runtime.Error error) {
                        subscriber.onError(new Exception(error.toString()));
                    }
                }
        );

    }

    public boolean hasNextPage() {
        if (subscription == null) throw new IllegalStateException("Search session was not initiated");
        // The unsubscribed check short-circuits first, so the session, nulled on cancel, is not
        // read once closed.
        return !subscription.isUnsubscribed() && session.hasNextPage();
    }

    /**
     * Immutable pair of a MapKit response and the payload of the session that produced it.
     */
    public static class SearchResult {
        private final Response response;
        private final Object payload;

        public SearchResult(Response response, Object payload) {
            this.response = response;
            this.payload = payload;
        }

        public Response getResponse() {
            return response;
        }

        public Object getPayload() {
            return payload;
        }
    }

}
