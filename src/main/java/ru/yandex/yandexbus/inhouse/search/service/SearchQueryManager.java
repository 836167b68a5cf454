/*
 * Runs a place search for a text query and keeps refreshing it as the map camera settles on new
 * areas, publishing every result page to responses. search() starts a session and fetches the
 * first page for the given area; handleResponse() publishes that page and then follows camera
 * changes, re-querying the same session with the visible region. All of this work lives in one
 * CompositeSubscription, so reset() stops the initial fetches and every camera follow-up together.
 * searchEnabled pauses the follow-ups without cancelling them.
 */
package ru.yandex.yandexbus.inhouse.search.service;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Tools;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Snippet;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.util.rx.ResettableBehaviorSubject;
import ru.yandex.yandexbus.inhouse.extensions.mapkit.PointKt;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SearchQueryManager {

    private final SearchService searchService;
    private final CameraController cameraController;
    private final LocationService locationService;
    private final FeatureManager featureManager;

    /**
     * Holds the initial fetch from every search() call and one camera pipeline per handled
     * response; nothing is removed until reset().
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final PublishSubject<Void> resetSignal = PublishSubject.create();

    /**
     * Receives the first page of each search and every camera-driven refresh; reset() clears its
     * stored state.
     */
    public final ResettableBehaviorSubject<Response> responses = ResettableBehaviorSubject.create();

    /**
     * Starts as true. Pushing false switches the camera pipeline to an empty stream so no
     * refreshes fire, and pushing true resumes listening.
     */
    public final BehaviorSubject<Boolean> searchEnabled = BehaviorSubject.create(true);

    public SearchQueryManager(SearchService searchService, CameraController cameraController, LocationService locationService,
                       FeatureManager featureManager) {

        this.searchService = searchService;
        this.cameraController = cameraController;
        this.locationService = locationService;
        this.featureManager = featureManager;
    }

    /**
     * Subscriptions are cleared before the response state is reset, so no pending fetch can
     * publish into the freshly reset subject; resetSignal fires last.
     */
    public final void reset() {
        subscriptions.clear();
        ResettableBehaviorSubject.State.reset(responses.state);
        resetSignal.onNext(null);
    }

    /**
     * Does not cancel an earlier search, whose subscriptions keep running alongside until reset().
     * Errors are logged and then swallowed by the empty error handler, so a failed fetch simply
     * publishes nothing.
     */
    public final void search(String query, Geometry boundingBox) {
        SearchService.SearchSession searchSession = searchService.startSession(new SearchService.Query(query, createSearchOptions()));
        this.subscriptions.add(
                searchSession
                        .fetchResults(boundingBox, null)
                        .firstPage()
                        .doOnError(error -> logSearchError(query, error))
                        .subscribe(response -> handleResponse(query, searchSession, response), Actions.empty())
        );
    }

    private static void logSearchError(String query, Throwable error) {
        AnalyticsEvents.searchError(query, error.toString());
    }

    private SearchOptions createSearchOptions() {
        SearchOptions options = new SearchOptions();
        options.setSearchTypes(SearchType.BIZ.value);

        // The final mask is GEO plus TRANSIT, with BIZ added only when the organization search
        // feature is enabled.
        int searchTypes = SearchType.GEO.value | SearchType.TRANSIT.value;
        if (featureManager.isFeatureEnabled(Feature.ORGANIZATION_SEARCH)) {
            searchTypes |= SearchType.BIZ.value;
        }
        options.setSearchTypes(searchTypes);

        // The user position is attached only when a location is known; when it is null, the
        // options are sent without one.
        final UserLocation userLocation = locationService.getLocation();
        if (userLocation != null) {
            final Point position = userLocation.getPosition();
            options.setUserPosition(position);
            Timber.d("Create options with current location %s", PointKt.realToString(position));
        }
        options.setResultPageSize(40);

        options.setOrigin("mobile-transport-places");

        // запрос в поисковую апи с целью получения для организаций рейтинга на 2x ретину
        options.setSnippets(Snippet.BUSINESS_RATING2X.value);
        options.setAdvertPageId("transport");
        return options;
    }

    /**
     * Each call adds another camera pipeline to subscriptions, bound to this session and query.
     */
    private void handleResponse(String query, SearchService.SearchSession searchSession, Response response) {
        responses.onNext(response);

        // Only finished camera moves count. A 300 ms debounce keeps the last move of a burst, and
        // a move the comparator deems close to the previous one is dropped. skip(1) discards the
        // first region that gets through, so only later moves trigger a query. A failed region
        // search is logged and replaced with an empty stream, so the pipeline survives and keeps
        // following the camera.
        this.subscriptions.add(
                searchEnabled
                        .distinctUntilChanged()
                        .switchMap(this::cameraPositionsOn)
                        .filter(SearchQueryManager::extractFlag)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged(this::isSignificantMove)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureLatest()
                        .map(SearchQueryManager::toGeometry)
                        .skip(1)
                        .flatMap(region -> searchInRegion(searchSession, region)
                                .doOnError(error -> logError(query, error))
                                .onErrorResumeNext(Observable.<Response>empty()))
                        .doOnNext((Action1<Response>) response1 -> logResponse(query, response1))
                        .doOnError((Action1<Throwable>) error -> logError(query, error))
                        .subscribe(responses::onNext, Actions.empty())
        );
    }

    private static Observable<Response> searchInRegion(SearchService.SearchSession searchSession, Geometry region) {
        return searchSession.fetchResults(region, null).firstPage().toObservable();
    }

    private static void logResponse(String query, Response response1) {
        AnalyticsEvents.resubmitSearch(query, response1);
    }

    private static void logError(String query, Throwable error) {
        AnalyticsEvents.searchError(query, error.toString());
    }

    private static Boolean extractFlag(CameraController.CameraPositionChanged change) {
        return change.finished;
    }

    private static Geometry toGeometry(CameraController.CameraPositionChanged it) {
        return Geometry.fromBoundingBox(Tools.getBounds(it.map.getVisibleRegion()));
    }

    private Observable<CameraController.CameraPositionChanged> cameraPositionsOn(Boolean it) {
        if (it) {
            return cameraController.cameraPositionChanges;
        }
        return Observable.empty();
    }

    /**
     * Used as the distinctUntilChanged comparator: returning true marks the two positions as
     * equal, so a position within the 10.0 and 15.0 thresholds of isCloseTo is dropped.
     */
    private Boolean isSignificantMove(CameraController.CameraPositionChanged newPosition, CameraController.CameraPositionChanged oldPosition) {
        return newPosition.isCloseTo(oldPosition, 10.0, 15.0);
    }
}
