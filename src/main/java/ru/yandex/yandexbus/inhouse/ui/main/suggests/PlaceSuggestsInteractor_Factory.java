/*
 * Creates PlaceSuggestsInteractor objects for injection. create() captures four providers, and
 * each get() call resolves all four and passes them, in constructor order, into a new interactor.
 * The providers are only stored until get() runs, so their dependencies are not requested when the
 * factory is built.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.route.routesetup.BestTravelTimeInteractor;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class PlaceSuggestsInteractor_Factory
        implements Factory<PlaceSuggestsInteractor> {
    private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;
    private final Provider<BestTravelTimeInteractor> bestTravelTimeInteractorProvider;
    private final Provider<NetworkInfoProvider> networkInfoProvider;
    /**
     * RouteSuggestsPresenter_Factory also takes a Provider<RoutePointsDistanceFilter>. Whether
     * both receive one shared filter depends on the provider supplied, not on this class.
     */
    private final Provider<RoutePointsDistanceFilter> distanceFilterProvider;

    private PlaceSuggestsInteractor_Factory(Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
                                            Provider<BestTravelTimeInteractor> bestTravelTimeInteractorProvider,
                                            Provider<NetworkInfoProvider> networkInfoProvider,
                                            Provider<RoutePointsDistanceFilter> distanceFilterProvider) {
        this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
        this.bestTravelTimeInteractorProvider = bestTravelTimeInteractorProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.distanceFilterProvider = distanceFilterProvider;
    }

    @Override
    public PlaceSuggestsInteractor get() {
        // Resolution happens in argument order, so a provider that throws stops construction
        // before later providers are consulted.
        return new PlaceSuggestsInteractor(savedPlaceRepositoryProvider.get(), bestTravelTimeInteractorProvider.get(), networkInfoProvider.get(), distanceFilterProvider.get());
    }

    public static PlaceSuggestsInteractor_Factory create(Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
                                                         Provider<BestTravelTimeInteractor> bestTravelTimeInteractorProvider,
                                                         Provider<NetworkInfoProvider> networkInfoProvider,
                                                         Provider<RoutePointsDistanceFilter> distanceFilterProvider) {
        // The constructor is private, so this is the only entry point; the arguments are kept
        // without null checks.
        return new PlaceSuggestsInteractor_Factory(savedPlaceRepositoryProvider, bestTravelTimeInteractorProvider, networkInfoProvider, distanceFilterProvider);
    }
}
