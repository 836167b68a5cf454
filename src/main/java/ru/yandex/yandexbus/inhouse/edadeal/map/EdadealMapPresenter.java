/*
 * Shows nearby shops of known chains as map markers while the advert setting is on. attachView
 * opens a search session, turns the advert state and experiment group into a marker count, and
 * searches around the user's location for each count. Each resulting list goes to the view and to
 * modelsSubject, which drives shown/opened analytics. The nullable searchSession is shared state:
 * it is set on attach and cleared on detach, and the location and camera streams drop events while
 * it is null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import com.yandex.mapkit.map.Tools;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Snippet;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdExperiment;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealChain;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Observable;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;

public class EdadealMapPresenter extends AbsBasePresenter<EdadealMapContract.View> implements EdadealMapContract.Presenter {

    @NonNull
    private final SearchService searchService;
    /**
     * Null before attachView and after detachView; loadModels dereferences it only after
     * observeLocation's null filter has passed.
     */
    @Nullable
    SearchService.SearchSession searchSession;
    @NonNull
    private final SettingsService settingsService;
    @NonNull
    final CameraController cameraController;
    @NonNull
    private final LocationService locationService;
    /**
     * Holds the latest marker list and replays it to late subscribers, so both analytics streams
     * in subscribeToModels see the current list.
     */
    final BehaviorSubject<List<GeoModel>> modelsSubject = BehaviorSubject.create();
    @NonNull
    final EdadealMapNavigator navigator;

    public EdadealMapPresenter(@NonNull SearchService searchService,
                               @NonNull SettingsService settingsService,
                               @NonNull CameraController cameraController,
                               @NonNull LocationService locationService,
                               @NonNull EdadealMapNavigator navigator) {
        this.searchService = searchService;
        this.settingsService = settingsService;
        this.cameraController = cameraController;
        this.locationService = locationService;
        this.navigator = navigator;
    }

    @Override
    public void attachView(@NonNull EdadealMapContract.View view) {
        super.attachView(view);

        String query = buildChainQuery();
        // The session has to exist before the streams below subscribe, because observeLocation and
        // observeCameraMoves discard everything while it is null.
        searchSession = searchService.startSession(new SearchService.Query(query, createSearchOptions()));

        // switchMap drops an in-flight load whenever a new count arrives. A null count yields an
        // empty list, so the view is given no markers.
        addSubscription(observePoiCount()
                .switchMap(poiCount -> poiCount == null ? Observable.just(Collections.<GeoModel>emptyList()) : loadModels(poiCount))
                .subscribe(models -> {
                    modelsSubject.onNext(models);
                    // The zoom is truncated to an int, for example 14.7 becomes 14.
                    view.showMarkers((int) cameraController.getZoom(), models);
                }, Actions.empty()), observeCameraMoves()
                .map(cameraPositionChanged -> (int) cameraPositionChanged.cameraPosition.getZoom())
                .subscribe(zoom -> getView().setSelectedPosition(zoom)));

        subscribeToModels();

        addSubscription(getView().markerClicks()
                .subscribe(model -> navigator.openCard(model)));

    }

    /**
     * Reports every model of every list as shown. For opened, each new list restarts a
     * camera-driven stream that begins with the current map, so the visible region is checked once
     * immediately. The stream emits the models inside that region, skipping a model only when it
     * equals the one emitted just before it.
     */
    private void subscribeToModels() {
        addSubscription(modelsSubject
                .flatMap(Observable::from)
                .subscribe(AnalyticsReporter::reportEdadealShown),
                modelsSubject
                        // models inside the visible map region, re-evaluated on every camera move
                        .switchMap(searchResults -> observeCameraMoves()
                                .map(cameraPositionChanged -> cameraPositionChanged.map)
                                .startWith(cameraController.getMap())
                                .map(map -> Tools.getBounds(map.getVisibleRegion()))
                                .flatMap(visibleRegion -> Observable.from(searchResults)
                                        .filter(model -> GeoUtil.isPointInBox(model.getPosition(), visibleRegion)))
                                .distinctUntilChanged())
                        .subscribe(AnalyticsReporter::reportEdadealOpened));
    }

    @Override
    public void detachView(@NonNull EdadealMapContract.View view) {
        getView().clearMarkers();
        // Clearing the session makes the location and camera filters drop further events for the
        // remaining subscriptions.
        searchSession = null;

        super.detachView(view);
    }

    /**
     * Emits nothing while the advert state is anything other than ON. For each ON emission, it
     * emits exactly one value: 1, 2 or 5 for the matching experiment group. It emits null when
     * there is no group or the group is some other value; in that case the list is empty and
     * switchIfEmpty supplies the null.
     */
    private Observable<Integer> observePoiCount() {
        return settingsService.advertSettings.getState()
                .observe()
                .filter(state -> state == State.ON)
                .flatMap(state -> Observable.just(new AdExperiment(BusApplication.getContext(), BusApplication.getInstance().getExperimentsManager()).getExperimentGroup())
                        .filter(group -> group != null).toList())
                .flatMap(experiments -> Observable.from(experiments)
                        .map(experiment -> {
                            Integer poiCount;
                            switch (experiment) {
                                case POI_ADVERT_1:
                                    poiCount = 1;
                                    break;
                                case POI_ADVERT_2:
                                    poiCount = 2;
                                    break;
                                case POI_ADVERT_5:
                                    poiCount = 5;
                                    break;
                                default:
                                    poiCount = null;
                                    break;
                            }
                            return poiCount;
                        })
                        .filter(poiCount -> poiCount != null)
                        .switchIfEmpty(Observable.just((Integer) null))
                        .take(1));
    }

    /**
     * For each settled location, fetches the first result page, using the location point as both
     * geometry arguments. Items without an object are dropped, and each item becomes a GeoModel
     * tagged with the response's reqid. Models lacking a distance or a chain id are dropped, and
     * the rest are sorted nearest first. distinct on chain id then keeps the nearest shop per
     * chain before the count is applied. Example: A at 50, A at 80, B at 120 with poiCount 2 gives
     * A@50 and B@120.
     */
    private Observable<List<GeoModel>> loadModels(int poiCount) {
        return observeLocation()
                .map(location -> Geometry.fromPoint(location.getPosition()))
                .flatMap(geometry -> searchSession.fetchResults(geometry, geometry)
                        .firstPage()
                        .toObservable()
                        .doOnNext(response -> AnalyticsReporter.logSearchResult(response, null))
                        .doOnError(error -> AnalyticsReporter.logSearchResult(null, error))
                        .flatMap(response -> Observable.from(response.getCollection().getChildren())
                                .filter(item -> item.getObj() != null)
                                .switchIfEmpty(Observable.<GeoObjectCollection.Item>empty().doOnCompleted(() -> AnalyticsReporter.logEmptySearchResult(response)))
                                .map(item -> {
                                    GeoModel model = new GeoModel(item.getObj());
                                    model.setReqId(response.getMetadata().getReqid());
                                    return model;
                                })
                                .filter(model -> model.getDistance() != null && !TextUtils.isEmpty(model.getChainId()))
                                .toSortedList((model, otherModel) -> Double.compare(model.getDistance(), otherModel.getDistance())))
                        .flatMap(models -> Observable.from(models)
                                .distinct(GeoModel::getChainId)
                                .take(poiCount)
                                .toList())
                        .onErrorResumeNext(error -> Observable.just(Collections.<GeoModel>emptyList())));
    }

    private Observable<UserLocation> observeLocation() {
        return locationService.observeLocations()
                .filter(location -> searchSession != null)
                // keeps the previous location until the new one is more than 100 away from it
                .scan((location1, location2) -> {
                    boolean locationChanged = GeoUtil.distanceBetweenPoints(
                            location1.getPosition(), location2.getPosition()) > 100.0;
                    return !locationChanged ? location1 : location2;
                })
                .distinctUntilChanged();
    }

    final Observable<CameraController.CameraPositionChanged> observeCameraMoves() {
        return cameraController.cameraPositionChanges()
                .filter(position -> searchSession != null);
    }

    private SearchOptions createSearchOptions() {
        SearchOptions options = new SearchOptions();
        // Up to 100 business results per page, each with the business-rating snippet.
        options.setResultPageSize(100);
        options.setSearchTypes(SearchType.BIZ.value);
        options.setSnippets(Snippet.BUSINESS_RATING.value);

        return options;
    }

    /**
     * Joins one term per EdadealChain with " | "; two chains with ids x and y give "chain_id:(x) |
     * chain_id:(y)".
     */
    private String buildChainQuery() {
        return Stream.of(EdadealChain.values())
                .map(chain -> "chain_id:(" + chain.chainId + ")")
                .collect(Collectors.joining(" | "));
    }

}
