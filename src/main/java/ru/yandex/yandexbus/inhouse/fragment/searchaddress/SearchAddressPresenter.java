/*
 * Drives an address-picking screen, turning the view's typing, submits, clicks and selections into
 * suggest, geocode and reverse-geocode requests and handing each final choice to the navigator as
 * a RouteAddress. Typed text flows through suggestTextSubject into suggestion lists; submitted or
 * picked text flows through searchTextSubject into geo object results; both report
 * LoadingDataEvent states to observers the view supplies. The two latest texts are shared state:
 * the stream that fired last keeps its text and blanks the other, and Icepick keeps both across
 * recreation. Every pipeline, including location tracking, is built and registered in attachView,
 * so nothing runs before a view is attached.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.map.VisibleRegionUtils;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

import icepick.State;

import java.util.List;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectDecoder;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectUtil;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observers.Observers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class SearchAddressPresenter
        extends AbsBasePresenter<SearchAddressContract.View>
        implements SearchAddressContract.Presenter {

    private static final SearchOptions searchOptions;

    static {
        searchOptions = new SearchOptions();
        searchOptions.setSearchTypes(SearchType.GEO.value);
        searchOptions.setOrigin("mobile-transport-geocode-text");
        searchOptions.setResultPageSize(1);
    }

    @NonNull
    final SuggestService suggestService;
    @NonNull
    final SearchService searchService;
    @NonNull
    final LocationService locationService;
    @NonNull
    final SearchAddressContract.Navigator navigator;

    @NonNull
    private final ResolveRouteAddressHistoryUseCase resolveHistoryUseCase;

    @NonNull
    private final AddRouteAddressHistoryUseCase addHistoryUseCase;

    private final FeatureManager featureManager;

    @NonNull
    private final BackNotificationService backNotificationService;

    /**
     * Last known user position, seeded from the location service at construction and replaced by
     * every non-null location update; it is passed into each search and suggest request when
     * present.
     */
    Optional<Point> userPosition = Optional.empty();

    @NonNull
    VisibleRegion searchArea;

    @NonNull
    final PermissionHelper permissionHelper;

    /**
     * Bridges view events into the long-lived pipelines built in attachView; query submits and
     * suggestion selections both push into searchTextSubject, so one switchMap chain serves all
     * search triggers.
     */
    PublishSubject<String> searchTextSubject = PublishSubject.create();
    PublishSubject<String> suggestTextSubject = PublishSubject.create();

    /**
     * Persisted by the Icepick injector; at most one of the two is non-empty after any emission,
     * because each stream blanks the other's field.
     */
    @State
    String latestSuggestText = "";

    @State
    String latestSearchText = "";

    public SearchAddressPresenter(@NonNull SearchService searchService,
                                  @NonNull SuggestService suggestService,
                                  @NonNull LocationService locationService,
                                  @NonNull SearchAddressContract.Navigator navigator,
                                  @NonNull ResolveRouteAddressHistoryUseCase routeAddressResolver,
                                  @NonNull AddRouteAddressHistoryUseCase routeAddressHistory,
                                  @NonNull FeatureManager featureManager,
                                  @NonNull BackNotificationService backNotificationService,
                                  @NonNull VisibleRegion searchArea,
                                  @NonNull PermissionHelper permissionHelper) {
        this.suggestService = suggestService;
        this.searchService = searchService;
        this.locationService = locationService;
        this.navigator = navigator;
        this.resolveHistoryUseCase = routeAddressResolver;
        this.addHistoryUseCase = routeAddressHistory;
        this.featureManager = featureManager;
        this.backNotificationService = backNotificationService;
        this.searchArea = searchArea;
        this.permissionHelper = permissionHelper;

        // Lets requests use a position before the first location update arrives; the Optional
        // stays empty if no location is known yet.
        this.userPosition = Optional.ofNullable(locationService.getLocation())
                .map((UserLocation location) -> location == null ? null : location.getPosition());
    }

    @Override
    public void attachView(@NonNull final SearchAddressContract.View view) {
        super.attachView(view);

        // Tracks the user's position for later requests and registers a back-press listener that
        // cancels selection through the navigator.
        addSubscription(locationService.observeLocations()
                        .filter((UserLocation location) -> location != null)
                        .map((UserLocation location) -> location.getPosition())
                        .subscribe((Point position) -> {
                            userPosition = Optional.ofNullable(position);
                        }),
                backNotificationService.addListener(() -> {
                    navigator.cancelSelection();
                    return true;
                })
        );

        // History entries are resolved once per attach and delivered on the main thread straight
        // into the view's history observer.
        addSubscription(resolveHistoryUseCase.resolve()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getView().getHistoryObserver()));

        // Restored text is replayed only when non-empty, so attaching with no saved query sends no
        // CANCEL event.
        Observable<String> searchTextChanges = searchTextSubject;
        if (!TextUtils.isEmpty(latestSearchText)) {
            searchTextChanges = searchTextChanges.startWith(latestSearchText);
        }

        Observable<String> suggestTextChanges = suggestTextSubject;
        if (!TextUtils.isEmpty(latestSuggestText)) {
            suggestTextChanges = suggestTextChanges.startWith(latestSuggestText);
        }

        // Recording the search text and clearing the suggest text here means that after recreation
        // only the search is replayed, not a stale suggest request.
        addSubscription(searchTextChanges
                        .doOnNext((String text) -> {
                            latestSuggestText = "";
                            latestSearchText = text;
                        })
                        .switchMap((String text) -> search(text)
                                .doOnError((Throwable throwable) -> {
                                    Timber.e(throwable, "Error during search");
                                    getView().getGeoObjectObserver()
                                            .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, throwable));
                                })
                                .onErrorResumeNext(Observable.empty()))
                        .subscribe((List<GeoObjectCollection.Item> results) -> {
                                    getView().getGeoObjectObserver()
                                            .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.LOADED, results, null));
                                },
                                (Throwable throwable) -> {
                                    Timber.e(throwable, "Error during search");
                                    getView().getGeoObjectObserver()
                                            .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, throwable));
                                }),
                suggestTextChanges
                        .doOnNext((String suggestText) -> {
                            latestSuggestText = suggestText;
                            latestSearchText = "";
                        })
                        .switchMap((String suggestText) -> {
                            Observable<List<SuggestModel>> observable;
                            if (TextUtils.isEmpty(suggestText)) {
                                getView().getSuggestObserver()
                                        .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.CANCEL,
                                                null, null));
                                observable = Observable.empty();
                            } else {
                                // Suggestions are bounded by the bounding box of the visible
                                // region's polygon.
                                final Geometry geometry = VisibleRegionUtils.toPolygon(searchArea);
                                final BoundingBox box = BoundingBoxHelper.getBounds(geometry.getPolygon());

                                observable = suggestService.search(suggestText, box, createSearchOptions(userPosition.orElse(null)))
                                        .toObservable()
                                        .doOnError((Throwable throwable) -> {
                                            Timber.e(throwable, "Error during suggest");
                                            getView().getSuggestObserver()
                                                    .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.ERROR, null, throwable));
                                        })
                                        .onErrorResumeNext(Observable.empty());
                            }

                            return observable;
                        })
                        .subscribe((List<SuggestModel> items) -> {
                            getView().getSuggestObserver()
                                    .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.LOADED, items, null));
                        })
        );

        addSubscription(getView().getMapPickClicks().subscribe(mapPointObserver()),
                getView().getCurrentLocationClicks()
                        .switchMap((Void click) ->
                                permissionHelper.requestLocationPermission().andThen(locationService.observeLocations()
                                        .filter((UserLocation it) -> it != null)
                                        .map((UserLocation it) -> it.getPosition()))
                                        .doOnError((Throwable throwable) -> {
                                            Timber.e(throwable);
                                        })
                                        .onErrorResumeNext((Throwable throwable) -> Observable.empty()))
                        .flatMap((Point position) ->
                                searchService.startSession(position)
                                        .fetchResults(null, null)
                                        .firstResult()
                                        .doOnSuccess((GeoObject geoObject) -> {
                                            saveGeoObjectToHistory(geoObject).subscribe(Actions.empty(), (Throwable e) -> {
                                                Timber.e(e, "Cannot save point to history");
                                            });
                                        })
                                        .map((GeoObject geoObject) ->
                                                new RouteAddress(position, GeoObjectDecoder.getFormattedAddress(geoObject), true))
                                        .toObservable())
                        .subscribe((RouteAddress address) -> {
                            AnalyticsReporter.reportRouteSelectPoint(address.getPoint(),
                                    GenaAppAnalytics.RouteSelectPointSource.USER_LOCATION);
                            navigator.returnRouteAddress(address);
                        }, (Throwable e) -> {
                            Timber.e(e, "Cannot select user location");
                        }),
                getView().getQuerySubmits()
                        .subscribe((String text) -> {
                            searchTextSubject.onNext(text);
                        }),
                getView().getQueryChanges()
                        .subscribe((String suggestText) -> {
                            suggestTextSubject.onNext(suggestText);
                        }),
                getView().getClearClicks()
                        .subscribe((Void aVoid) -> {
                            getView().getSuggestObserver()
                                    .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.CANCEL, null, null));
                            getView().getGeoObjectObserver()
                                    .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.CANCEL, null, null));
                        }),
                getView().getSuggestSelections().subscribe(Observers.create((SuggestModel item) -> {
                    // SEARCH suggestions start a search with their search text at once; SUBSTITUTE
                    // ones may instead replace the query text and request further suggestions.
                    String displayText = item.getTitle().toString();
                    String searchText = item.getSearchText();
                    switch (item.getAction()) {
                        case SEARCH:
                            searchTextSubject.onNext(searchText);
                            break;
                        case SUBSTITUTE:
                            // choosing a suggestion equal to the typed text starts the search right away
                            if (displayText.trim().equalsIgnoreCase(latestSuggestText.trim())) {
                                searchTextSubject.onNext(searchText);
                                break;
                            }
                            // For example, with "len" typed and the suggestion "Lenina street"
                            // chosen, the field shows the full title and suggestions are requested
                            // for it; that also sets latestSuggestText to the title, so choosing
                            // the same suggestion again matches and starts a search.
                            getView().showQuery(displayText);
                            suggestTextSubject.onNext(displayText);
                            break;
                        default:
                            break;
                    }
                })),
                getView().getGeoObjectSelections()
                        .subscribe(geoObjectObserver()),
                getView().getHistorySelections()
                        .subscribe(historyItemObserver()),
                getView().getCloseClicks()
                        .subscribe(Observers.create((Void aVoid) -> {
                            navigator.cancelSelection();
                        }))
        );
    }

    @Override
    public void detachView(@NonNull final SearchAddressContract.View view) {
        // The keyboard is hidden while the view is still attached, before the base class detaches
        // it.
        view.hideKeyboard();
        super.detachView(view);
    }

    @NonNull
    private Observer<GeoObject> geoObjectObserver() {
        return Observers.create((GeoObject geoObject) -> {
            addSubscription(saveGeoObjectToHistory(geoObject).subscribe(Actions.empty(), (Throwable e) -> {
                Timber.e(e, "Cannot save search item to history");
            }));
            Point selectedPoint = GeoObjectUtil.getPoint(geoObject);
            AnalyticsReporter.reportRouteSelectPoint(selectedPoint, GenaAppAnalytics.RouteSelectPointSource.HISTORY);
            navigator.returnRouteAddress(new RouteAddress(selectedPoint, geoObject.getName(), false));
        });
    }

    @NonNull
    private Observer<AddressHistoryItem> historyItemObserver() {
        return Observers.create((AddressHistoryItem historyItem) -> {
            addSubscription(updateHistoryItem(historyItem).subscribe(Actions.empty(), (Throwable e) -> {
                Timber.e(e, "Cannot update history item");
            }));
            Point selectedPoint = new Point(historyItem.routeHistoryItem.getLatitude(), historyItem.routeHistoryItem.getLongitude());
            AnalyticsReporter.reportRouteSelectPoint(selectedPoint, GenaAppAnalytics.RouteSelectPointSource.HISTORY);
            navigator.returnRouteAddress(new RouteAddress(selectedPoint, historyItem.routeHistoryItem.getTitle(), false));
        });
    }

    @NonNull
    private Observer<Void> mapPointObserver() {
        return Observers.create((Void aVoid) -> {
            navigator.selectPoint().subscribe((GeoModel geoObject) -> {
                Point objectPosition = geoObject.getPosition();
                addSubscription(saveGeoObjectToHistory(geoObject.getGeoObject()).subscribe(Actions.empty(), (Throwable e) -> {
                    Timber.e(e, "Cannot save selected map point to history");
                }));
                AnalyticsReporter.reportRouteSelectPoint(objectPosition, GenaAppAnalytics.RouteSelectPointSource.MAP_POINT);
                navigator.returnRouteAddress(new RouteAddress(objectPosition, geoObject.getName(), false));
            }, (Throwable throwable) -> {
                if (throwable instanceof AbortException) {
                    Timber.d(throwable.toString());
                } else {
                    Timber.e(throwable);
                }
            });
        });
    }

    @NonNull
    private Completable saveGeoObjectToHistory(GeoObject geoObject) {
        return addHistoryUseCase.add(geoObject);
    }

    @NonNull
    private Completable updateHistoryItem(AddressHistoryItem historyItem) {
        return addHistoryUseCase.add(historyItem);
    }

    @NonNull
    Observable<List<GeoObjectCollection.Item>> search(final String searchText) {
        Observable<List<GeoObjectCollection.Item>> observable;
        if (TextUtils.isEmpty(searchText)) {
            getView().getGeoObjectObserver()
                    .onNext(new LoadingDataEvent<>(LoadingDataEvent.State.CANCEL, null, null));
            observable = Observable.empty();
        } else {
            observable = searchService.startSession(new SearchService.Query(searchText, createSearchOptions(userPosition.orElse(null))))
                    .fetchResults(VisibleRegionUtils.toPolygon(searchArea), null)
                    .firstPage()
                    .map((Response response) -> response.getCollection().getChildren())
                    .toObservable();
        }
        return observable;
    }

    /**
     * Builds per-request options: GEO is always set and the BIZ bit is OR-ed in when organization
     * search is enabled, so the request covers both types. The user position is set only when
     * known and is otherwise left unset.
     */
    private SearchOptions createSearchOptions(@Nullable Point userPosition) {
        SearchOptions options = new SearchOptions();
        int searchTypes = SearchType.GEO.value;
        if (featureManager.isFeatureEnabled(Feature.ORGANIZATION_SEARCH)) {
            searchTypes = searchTypes | SearchType.BIZ.value;
        }
        options.setSearchTypes(searchTypes);
        options.setOrigin("mobile-transport-route-points");
        if (userPosition != null) {
            options.setUserPosition(userPosition);
        }
        return options;
    }
}
