/*
 * Drives the route-variants screen: once a view is attached, it loads routes for the chosen tab
 * and vehicle filters, shows them grouped by whether they honor the avoided vehicle types, and
 * keeps the map's route and camera in step with the user's selection. Tab and filter changes are
 * combined, so each change starts a fresh load and drops the previous one, and results reach
 * applyRoutes on the main thread. applyRoutes replaces the shared routes list, and positionOf
 * indexes into it for the 1-based positions sent to analytics and the navigator. The current tab
 * and selected route URI survive recreation through the Icepick companion class.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.Position;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.award.events.ActionAwardEvent;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.observers.Observers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class RouteVariantsPresenter extends AbsBasePresenter<RouteVariantsContract.View> implements RouteVariantsContract.Presenter {

    @NonNull
    private final RouteVariantsRepository variantsRepository;
    @NonNull
    final RouteVariantsContract.Navigator navigator;
    @NonNull
    private final VehicleFiltersRepository vehicleFiltersRepository;
    @NonNull
    final SettingsService settingsService;
    @NonNull
    final MapProxy mapProxy;
    @NonNull
    private final TaxiManager taxiManager;
    @NonNull
    final RouteMapService routeMapService;
    @NonNull
    private final AwardService awardService;

    /**
     * Holds the latest viewport rectangle from the view; as a BehaviorSubject it pairs a new route
     * selection at once with the last rect seen, and again with each later one.
     */
    BehaviorSubject<RelativeRect> rectSubject = BehaviorSubject.create();
    @NonNull
    private final RoutePoint departure;
    @NonNull
    private final RoutePoint destination;
    /**
     * Saved and restored with selectedRouteUri, and sent back to the view in attachView so a
     * recreated screen reopens on the same tab.
     */
    @State
    RouteVariantsContract.View.RouteTab currentTab = RouteVariantsContract.View.RouteTab.MASSTRANSIT;
    /**
     * URI of the route last applied to the map, or null; each selection is compared against it so
     * the camera moves only when the selected route changes.
     */
    @State
    String selectedRouteUri = null;
    /**
     * Routes in the order the view shows them, replaced by applyRoutes; positionOf looks
     * selections up here, so indices match on-screen order.
     */
    @NonNull
    private List<RouteModel> routes = new ArrayList<>();

    /**
     * Passed unchanged into every route-shown analytics event, together with buildSource.
     */
    GenaAppAnalytics.RouteMakeRouteType buildType;
    GenaAppAnalytics.RouteStartRoutingSource buildSource;

    /**
     * Only stores its dependencies and the route endpoints; no loading or subscription happens
     * until attachView.
     */
    public RouteVariantsPresenter(@NonNull RouteVariantsRepository routeVariantsRepository,
                                  @NonNull RouteVariantsContract.Navigator navigator,
                                  @NonNull VehicleFiltersRepository vehicleFiltersRepo,
                                  @NonNull SettingsService settingsService,
                                  @NonNull MapProxy mapProxy,
                                  @NonNull TaxiManager taxiManager,
                                  @NonNull AwardService awardService,
                                  @NonNull RouteMapService routeMapService,
                                  @NonNull RoutePoint departure,
                                  @NonNull RoutePoint destination,
                                  @NonNull GenaAppAnalytics.RouteMakeRouteType buildType,
                                  @NonNull GenaAppAnalytics.RouteStartRoutingSource buildSource) {
        this.variantsRepository = routeVariantsRepository;
        this.navigator = navigator;
        this.vehicleFiltersRepository = vehicleFiltersRepo;
        this.settingsService = settingsService;
        this.mapProxy = mapProxy;
        this.taxiManager = taxiManager;
        this.awardService = awardService;
        this.routeMapService = routeMapService;
        this.departure = departure;
        this.destination = destination;
        this.buildType = buildType;
        this.buildSource = buildSource;
    }

    @Override
    public void attachView(@NonNull final RouteVariantsContract.View view) {
        super.attachView(view);

        // Fires the route-built award event on every attach, not once per presenter.
        awardService.trigger(new ActionAwardEvent(ActionAwardEvent.Action.ROUTE_BUILT));

        // The toolbar shows unless the vehicle filters screen is open over this one (see the back
        // clicks below); the settings hold no other flag for it.
        getView().setProgressVisible(true);
        // Shows the tab kept in currentTab, which is MASSTRANSIT unless a saved state restored
        // another.
        getView().selectTab(currentTab);

        // Registers every stream of the screen with the base presenter in a single call.
        addSubscription(
                view.observeViewport().subscribe(rectSubject::onNext),
                getView().observeRouteDetails().map(selectedRoute -> {
                    // A route not in the current list gets index -1 and is passed on with position
                    // 0; a found route gets its 1-based place, so index 2 gives 3.
                    int position = positionOf(selectedRoute);
                    if (position == -1) {
                        Timber.d("Guidance clicked for route that is not in current route list");
                    }
                    return new PositionedRouteModel(selectedRoute, position + 1);
                }).subscribe(guidanceObserver()),
                getView().observeTaxiSelection().map(selectedRoute -> {
                    // Same lookup as above, but the positioned route goes to detailsObserver.
                    int position = positionOf(selectedRoute);
                    if (position == -1) {
                        Timber.d("Details clicked for route that is not in current route list");
                    }
                    return new PositionedRouteModel(selectedRoute, position + 1);
                }).subscribe(detailsObserver()),
                getView().observeBack().doOnNext(click -> AnalyticsReporter.reportBackClicked()).subscribe(click -> {
                    // Hides progress while the navigator acts on the back press, and passes a
                    // callback that shows it again.
                    getView().setProgressVisible(false);
                    navigator.performAction(() -> getView().setProgressVisible(true));
                }),
                getView().observeRouteSelection().map(selectedRoute -> {
                    // A null selection passes through unchanged; a route missing from the current
                    // list is turned into null, which clears the map route below.
                    if (selectedRoute != null) {
                        int position = positionOf(selectedRoute);
                        if (position == -1) {
                            Timber.d("Selected route is not found in current route list");
                            selectedRoute = null;
                        } else {
                            AnalyticsReporter.reportRouteSelected(position + 1, selectedRoute);
                        }
                    }
                    return selectedRoute;
                }).switchMap(route -> rectSubject.map(rect -> Pair.create(route, rect))).subscribe(pair -> {
                    routeMapService.setRoute(pair.first);
                    if (pair.first != null) {
                        String uri = pair.first.getUri();
                        // Only a route whose URI differs from the last one moves the camera, so a
                        // later viewport change for the same route updates the map route but
                        // leaves the camera; a selection matching a restored selectedRouteUri also
                        // leaves it.
                        if (!uri.equals(selectedRouteUri)) {
                            mapProxy.publishRect(pair.second);
                            mapProxy.moveCamera(new Position(pair.first.getBoundingBox()));
                        }
                        selectedRouteUri = uri;
                    } else {
                        selectedRouteUri = null;
                    }
                }),
                getView().observeTabSelection().subscribe(tab -> {
                    // Records the tab for state saving; setRefreshing gets true only for
                    // MASSTRANSIT.
                    currentTab = tab;
                    getView().setRefreshing(tab == RouteVariantsContract.View.RouteTab.MASSTRANSIT);
                }),

                Observable.combineLatest(
                        getView().observeTabSelection(),
                        vehicleFiltersRepository.loadFilters(SelectedVehicleFiltersUsecase.allFilters),
                        (Func2<RouteVariantsContract.View.RouteTab, Map<VehicleType, ru.yandex.yandexbus.inhouse.account.settings.State>, Observable<FilterableRoutes>>)
                                (tab, filters) -> {
                                    // Each tab or filter change shows the loading state before a
                                    // new load starts. applyRoutes shows the empty view if the
                                    // result is empty.
                                    getView().showLoading();
                                    // combineLatest waits until both a tab and a filter map have
                                    // arrived, then rebuilds the load on each change of either.
                                    // The switchMap after it unsubscribes the previous load, so an
                                    // older response never overwrites a newer one. observeOn moves
                                    // results to the main thread before the view is touched.
                                    return loadRoutes(tab, filters);
                                }
                ).switchMap(o -> o).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observable -> {
                            // Each result replaces the routes list that positionOf and the
                            // selection streams rely on.
                            applyRoutes(observable);
                            getView().showError(selectedRouteUri);
                        }),
                isTaxiAvailable().subscribe(b -> getView().setButtonEnabled(b)),

                getView().observeRetry().subscribe(o -> navigator.goBack())
        );
    }

    private int positionOf(@NonNull RouteModel currentRoute) {
        // Relies on the route models' equals; returns -1 when absent, including after a newer load
        // has replaced the list.
        return routes.indexOf(currentRoute);
    }

    /**
     * Builds the load for one tab. Only MASSTRANSIT sends vehicle filters to the repository and
     * keeps them in the result, so only its results can report hasFilters.
     */
    private Observable<FilterableRoutes> loadRoutes(
            RouteVariantsContract.View.RouteTab tab,
            Map<VehicleType, ru.yandex.yandexbus.inhouse.account.settings.State> filters) {

        Observable<FilterableRoutes> result;
        switch (tab) {
            case MASSTRANSIT:
                List<VehicleType> avoidTypes = collectOffTypes(filters);
                List<VehicleType> acceptTypes = collectOnTypes(filters);
                // FilterableRoutes takes accept types before avoid types, the reverse of the
                // repository call's order.
                result = variantsRepository.loadMasstransitRoutes(departure, destination, avoidTypes, acceptTypes)
                        .map(rawRoutes -> new FilterableRoutes(filterRoutes(rawRoutes), acceptTypes, avoidTypes));
                break;
            case PEDESTRIAN:
                result = variantsRepository
                        .loadPedestrianRoutes(departure, destination)
                        .map(rawRoutes -> new FilterableRoutes(filterRoutes(rawRoutes)));
                break;
            case TAXI:
                result = variantsRepository.loadTaxiRoutes(departure, destination)
                        .map(rawRoutes -> new FilterableRoutes(filterRoutes(rawRoutes)));
                break;
            default:
                // Any other tab yields one empty result and then never completes, so applyRoutes
                // hides loading and the outer stream stays open.
                result = Observable.<FilterableRoutes>never().startWith(new FilterableRoutes());
                break;
        }
        return result;
    }

    // Copies the routes into a list typed as RouteModel
    private List<RouteModel> filterRoutes(List<? extends RouteModel> routes) {
        return Stream.of(routes)
                .<RouteModel>map(route -> route)
                .collect(Collectors.toList());
    }

    /**
     * Types set OFF become the avoid list; any state other than OFF and ON lands in neither list.
     * For {BUS: ON, TRAM: OFF} this gives avoid [TRAM] and accept [BUS]. An empty map, or one with
     * no OFF entry, gives an empty list, so the result reports no filters.
     */
    private List<VehicleType> collectOffTypes(Map<VehicleType, ru.yandex.yandexbus.inhouse.account.settings.State> filters) {
        return Stream.of(filters.entrySet())
                .filter(entry -> entry.getValue() == ru.yandex.yandexbus.inhouse.account.settings.State.OFF)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * Mirror of collectOffTypes for State.ON; these types only travel to the repository and into
     * the result.
     */
    private List<VehicleType> collectOnTypes(Map<VehicleType, ru.yandex.yandexbus.inhouse.account.settings.State> filters) {
        return Stream.of(filters.entrySet())
                .filter(entry -> entry.getValue() == ru.yandex.yandexbus.inhouse.account.settings.State.ON)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * Stores the new routes and picks a view layout. An empty result clears the map route and
     * hides loading. With no avoided types, all routes are shown as they came. With avoided types,
     * routes are split by whether each carries its own avoid types. If none do, they go to
     * showRouteOptions. If all do, they are shown plainly. If mixed, both groups are shown and
     * routes is rebuilt with the filtered group first.
     */
    private void applyRoutes(@NonNull FilterableRoutes filterableRoutes) {
        List<RouteModel> routes = filterableRoutes.routes;
        boolean isFiltersUsed = filterableRoutes.hasFilters();
        this.routes = routes;

        if (this.routes.isEmpty()) {
            routeMapService.setRoute(null);
            getView().hideLoading();
        } else if (!isFiltersUsed) {
            reportRoutesShown(routes, filterableRoutes.avoidTypes);
            getView().showRoutes(this.routes);
        } else {
            List<MasstransitRouteModel> routesWithFilters = new ArrayList<>();
            List<MasstransitRouteModel> routesWithoutFilters = new ArrayList<>();

            for (RouteModel route : routes) {
                // The cast holds because hasFilters is true only for mass-transit results built in
                // loadRoutes.
                MasstransitRouteModel masstransitRoute = (MasstransitRouteModel) route;
                if (masstransitRoute.getAvoidTypes() == null ||
                        masstransitRoute.getAvoidTypes().isEmpty()) {
                    routesWithoutFilters.add(masstransitRoute);
                } else {
                    routesWithFilters.add(masstransitRoute);
                }
            }

            if (routesWithFilters.isEmpty()) {
                reportRoutesShown(routesWithoutFilters, filterableRoutes.avoidTypes);
                getView().showRouteOptions(routesWithoutFilters);
            } else if (routesWithoutFilters.isEmpty()) {
                reportRoutesShown(routes, filterableRoutes.avoidTypes);
                getView().showRoutes(routes);
            } else {
                // Reordering keeps positionOf in step with the two-group display: loaded [A
                // without avoid types, B with [TRAM]] becomes [B, A], so selecting B reports
                // position 1.
                this.routes = new ArrayList<>();
                this.routes.addAll(routesWithFilters);
                this.routes.addAll(routesWithoutFilters);

                reportRoutesShown(this.routes, filterableRoutes.avoidTypes);
                getView().showMasstransitRoutes(routesWithFilters, routesWithoutFilters);
            }
        }
    }

    /**
     * Sends one event per route with its 1-based place and the list size, so three routes give
     * positions 1, 2 and 3, each with a total of 3.
     */
    private void reportRoutesShown(List<? extends RouteModel> routeModels, List<VehicleType> avoidTypes) {
        Stream.of(routeModels)
                .indexed()
                .forEach(indexedRoute ->
                        AnalyticsReporter.reportRouteShown(
                                buildType,
                                indexedRoute.getSecond(),
                                buildSource,
                                routeModels.size(),
                                indexedRoute.getFirst() + 1,
                                avoidTypes));
    }

    @Override
    public void release() {
        // The filters are read through loadFilters, which holds nothing for its callers, so there
        // is nothing to release.
    }

    /**
     * For mass-transit routes, reports guidance opening with the alarm flag true only when the
     * alarm setting is ON; pedestrian routes report the flag as false. Other route types skip the
     * report but still navigate.
     */
    private Observer<PositionedRouteModel> guidanceObserver() {
        return Observers.create(positionedRouteModel -> {
            RouteModel routeModel = positionedRouteModel.getRouteModel();
            switch (routeModel.getRouteType()) {
                case MASSTRANSIT:
                    AnalyticsReporter.reportGuidanceOpened(routeModel, positionedRouteModel.getPosition(),
                            settingsService.alarmSettings.alarmState.getValue() == ru.yandex.yandexbus.inhouse.account.settings.State.ON);
                    break;
                case PEDESTRIAN:
                    AnalyticsReporter.reportGuidanceOpened(routeModel, positionedRouteModel.getPosition(), false);
                    break;
                default:
                    break;
            }
            navigator.showRoute(positionedRouteModel);
        });
    }

    /**
     * Reports a route-details opening with the route URI, then hands the positioned route to the
     * navigator's selectRoute.
     */
    private Observer<PositionedRouteModel> detailsObserver() {
        return Observers.create(positionedRouteModel -> {
            RouteModel routeModel = positionedRouteModel.getRouteModel();
            int position = positionedRouteModel.getPosition() + 1;
            AnalyticsReporter.reportRouteDetailsOpened(routeModel.getUri(), position,
                    GenaAppAnalytics.RouteOpenRouteDetailsViewSource.ROUTE);
            navigator.selectRoute(positionedRouteModel);
        });
    }

    /**
     * Emits false at once without loading when the feature toggles list no taxi operators.
     * Otherwise it loads taxi routes a single time, separately from the TAXI tab, and emits
     * whether any came back; the result enables the view's button.
     */
    private Observable<Boolean> isTaxiAvailable() {
        return BusApplication.getInstance().getFeatureToggles().availableTaxiOperators().isEmpty()
                ? Observable.just(false)
                : variantsRepository.loadTaxiRoutes(departure, destination)
                .take(1)
                .map(taxiRoutes -> !taxiRoutes.isEmpty());
    }

    /**
     * Routes of one load plus the vehicle types sent with it; only the three-argument constructor
     * carries filter lists.
     */
    static class FilterableRoutes {

        public final List<RouteModel> routes;
        public final List<VehicleType> avoidTypes;
        public final List<VehicleType> acceptTypes;

        /**
         * Empty result, used for tabs that loadRoutes does not handle.
         */
        public FilterableRoutes() {
            routes = Collections.emptyList();
            avoidTypes = Collections.emptyList();
            acceptTypes = Collections.emptyList();
        }

        FilterableRoutes(List<RouteModel> routes, List<VehicleType> acceptTypes, List<VehicleType> avoidTypes) {

            this.routes = routes;
            this.acceptTypes = acceptTypes;
            this.avoidTypes = avoidTypes;
        }

        /**
         * Pedestrian and taxi results use this constructor, so their hasFilters is always false.
         */
        FilterableRoutes(List<RouteModel> routes) {
            this.routes = routes;
            avoidTypes = Collections.emptyList();
            acceptTypes = Collections.emptyList();
        }

        /**
         * Only avoided types count; accepted types alone do not switch applyRoutes into grouped
         * display.
         */
        public boolean hasFilters() {
            return !avoidTypes.isEmpty();
        }
    }

}
