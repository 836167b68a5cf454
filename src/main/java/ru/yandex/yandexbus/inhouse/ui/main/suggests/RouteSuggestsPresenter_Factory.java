/*
 * Assembles RouteSuggestsPresenter for injection from thirteen providers. They cover resources,
 * schedulers, location, app and screen state notifiers, navigation, the user manager, the place,
 * add-place, search and POI suggestion interactors, the distance filter and analytics. create() is
 * the only way to get a factory; it stores the providers untouched. Each get() call then resolves
 * all thirteen in constructor order and returns a new presenter. The place, POI and search
 * interactors, the navigator, the filter and the analytics sender also have factories of the same
 * shape in this package.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.place.AddPlaceInteractor;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider;

public final class RouteSuggestsPresenter_Factory
        implements Factory<RouteSuggestsPresenter> {
    /**
     * This field is the Provider of ResourceProvider, not a ResourceProvider itself;
     * schedulerProvider and locationService below are likewise providers.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<LocationService> locationService;
    /**
     * Every field is final and assigned once in the constructor, so a factory's set of providers
     * never changes after create().
     */
    private final Provider<RoutePointsDistanceFilter> distanceFilterProvider;
    private final Provider<AppStateNotifier> appStateNotifierProvider;
    private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;
    private final Provider<RouteSuggestsNavigator> navigatorProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<PlaceSuggestsInteractor> placeSuggestsInteractorProvider;
    private final Provider<AddPlaceInteractor> addPlaceInteractorProvider;
    private final Provider<SearchSuggestsInteractor> searchSuggestsInteractorProvider;
    private final Provider<PoiSuggestsInteractor> poiSuggestsInteractorProvider;
    private final Provider<RouteSuggestsAnalyticsSender> analyticsSenderProvider;

    /**
     * Parameters are stored one to one into the same-named fields. No provider is resolved here,
     * which keeps building the factory cheap and avoids touching dependencies before a presenter
     * is needed.
     */
    private RouteSuggestsPresenter_Factory(Provider<ResourceProvider> resourceProvider,
                                           Provider<SchedulerProvider> schedulerProvider,
                                           Provider<LocationService> locationService,
                                           Provider<RoutePointsDistanceFilter> distanceFilterProvider,
                                           Provider<AppStateNotifier> appStateNotifierProvider,
                                           Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
                                           Provider<RouteSuggestsNavigator> navigatorProvider,
                                           Provider<UserManager> userManagerProvider,
                                           Provider<PlaceSuggestsInteractor> placeSuggestsInteractorProvider,
                                           Provider<AddPlaceInteractor> addPlaceInteractorProvider,
                                           Provider<SearchSuggestsInteractor> searchSuggestsInteractorProvider,
                                           Provider<PoiSuggestsInteractor> poiSuggestsInteractorProvider,
                                           Provider<RouteSuggestsAnalyticsSender> analyticsSenderProvider) {
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.locationService = locationService;
        this.distanceFilterProvider = distanceFilterProvider;
        this.appStateNotifierProvider = appStateNotifierProvider;
        this.screenChangesNotifierProvider = screenChangesNotifierProvider;
        this.navigatorProvider = navigatorProvider;
        this.userManagerProvider = userManagerProvider;
        this.placeSuggestsInteractorProvider = placeSuggestsInteractorProvider;
        this.addPlaceInteractorProvider = addPlaceInteractorProvider;
        this.searchSuggestsInteractorProvider = searchSuggestsInteractorProvider;
        this.poiSuggestsInteractorProvider = poiSuggestsInteractorProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    @Override
    public RouteSuggestsPresenter get() {
        // Argument order mirrors the presenter constructor. Since all thirteen types differ, a
        // misordered or missing argument fails to compile rather than passing the wrong object.
        // Providers are resolved left to right, and one that throws aborts the call before later
        // providers run.
        return new RouteSuggestsPresenter(resourceProvider.get(), schedulerProvider.get(), locationService.get(), distanceFilterProvider.get(), appStateNotifierProvider.get(), screenChangesNotifierProvider.get(), navigatorProvider.get(), userManagerProvider.get(), placeSuggestsInteractorProvider.get(), addPlaceInteractorProvider.get(), searchSuggestsInteractorProvider.get(), poiSuggestsInteractorProvider.get(), analyticsSenderProvider.get());
    }

    /**
     * The first three parameter names differ from the field names: resourceProviderProvider goes
     * into resourceProvider, schedulerProviderProvider into schedulerProvider, and
     * locationServiceProvider into locationService. Matching is purely by position.
     */
    public static RouteSuggestsPresenter_Factory create(Provider<ResourceProvider> resourceProviderProvider,
                                                        Provider<SchedulerProvider> schedulerProviderProvider,
                                                        Provider<LocationService> locationServiceProvider,
                                                        Provider<RoutePointsDistanceFilter> distanceFilterProvider,
                                                        Provider<AppStateNotifier> appStateNotifierProvider,
                                                        Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
                                                        Provider<RouteSuggestsNavigator> navigatorProvider,
                                                        Provider<UserManager> userManagerProvider,
                                                        Provider<PlaceSuggestsInteractor> placeSuggestsInteractorProvider,
                                                        Provider<AddPlaceInteractor> addPlaceInteractorProvider,
                                                        Provider<SearchSuggestsInteractor> searchSuggestsInteractorProvider,
                                                        Provider<PoiSuggestsInteractor> poiSuggestsInteractorProvider,
                                                        Provider<RouteSuggestsAnalyticsSender> analyticsSenderProvider) {
        // No provider is checked for null, so a missing one only shows up as a
        // NullPointerException during a later get().
        return new RouteSuggestsPresenter_Factory(resourceProviderProvider, schedulerProviderProvider, locationServiceProvider, distanceFilterProvider, appStateNotifierProvider, screenChangesNotifierProvider, navigatorProvider, userManagerProvider, placeSuggestsInteractorProvider, addPlaceInteractorProvider, searchSuggestsInteractorProvider, poiSuggestsInteractorProvider, analyticsSenderProvider);
    }
}
