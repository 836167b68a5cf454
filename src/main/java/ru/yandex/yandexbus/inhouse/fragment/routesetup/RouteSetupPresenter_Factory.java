/*
 * Builds RouteSetupPresenter instances for Dagger. The factory stores fourteen inputs: one
 * MembersInjector and thirteen Providers, one per constructor argument. On each get, it asks every
 * provider for a value in constructor order and constructs a new presenter. It then runs the
 * members injector over that presenter, so member injection happens only after construction.
 * Whether the dependencies are shared or new per call depends on the providers handed in, not on
 * this class.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class RouteSetupPresenter_Factory implements Factory {
    /**
     * Applied to each new presenter after its constructor has run, to fill the presenter's
     * injected members.
     */
    private final MembersInjector<RouteSetupPresenter> membersInjector;
    private final Provider<RouteSetupContract.Navigator> navigatorProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<RouteSetupContract.Interactor> interactorProvider;
    private final Provider<ResolveRouteAddressHistoryUseCase> recentAddressResolverProvider;
    private final Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider;
    private final Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolverProvider;
    private final Provider<RouteMapService> routeMapServiceProvider;
    /**
     * Supplies the map region that is passed as the presenter's tenth constructor argument.
     */
    private final Provider<VisibleRegion> searchAreaProvider;
    /**
     * pointA and pointB share the RoutePoint type, so the compiler cannot tell them apart.
     * Swapping the two providers would still compile, but the presenter would receive reversed
     * endpoints.
     */
    private final Provider<RoutePoint> pointAProvider;
    private final Provider<RoutePoint> pointBProvider;
    private final Provider<IntroSettings> introSettingsProvider;

    public RouteSetupPresenter_Factory(MembersInjector<RouteSetupPresenter> membersInjector, Provider<RouteSetupContract.Navigator> navigatorProvider, Provider<SearchService> searchServiceProvider, Provider<AuthService> authServiceProvider, Provider<LocationService> locationServiceProvider, Provider<RouteSetupContract.Interactor> interactorProvider, Provider<ResolveRouteAddressHistoryUseCase> recentAddressResolverProvider, Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider, Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolverProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<VisibleRegion> searchAreaProvider, Provider<RoutePoint> pointAProvider, Provider<RoutePoint> pointBProvider, Provider<IntroSettings> introSettingsProvider) {
        // Each assert checks its input only when the JVM runs with assertions enabled. With
        // assertions off, a null provider is stored as is and only fails when newPresenter calls
        // get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert searchServiceProvider != null;
        this.searchServiceProvider = searchServiceProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert recentAddressResolverProvider != null;
        this.recentAddressResolverProvider = recentAddressResolverProvider;
        assert routeAddressHistoryProvider != null;
        this.routeAddressHistoryProvider = routeAddressHistoryProvider;
        assert favoriteRoutesResolverProvider != null;
        this.favoriteRoutesResolverProvider = favoriteRoutesResolverProvider;
        assert routeMapServiceProvider != null;
        this.routeMapServiceProvider = routeMapServiceProvider;
        assert searchAreaProvider != null;
        this.searchAreaProvider = searchAreaProvider;
        assert pointAProvider != null;
        this.pointAProvider = pointAProvider;
        assert pointBProvider != null;
        this.pointBProvider = pointBProvider;
        assert introSettingsProvider != null;
        this.introSettingsProvider = introSettingsProvider;
    }

    /**
     * Runs on every get and caches nothing, so two calls yield two distinct presenters. The
     * provider order in the argument list must match the RouteSetupPresenter constructor exactly.
     * The value of injectMembers is what the caller receives.
     */
    public RouteSetupPresenter newPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new RouteSetupPresenter(this.navigatorProvider.get(), this.searchServiceProvider.get(), this.authServiceProvider.get(), this.locationServiceProvider.get(), this.interactorProvider.get(), this.recentAddressResolverProvider.get(), this.routeAddressHistoryProvider.get(), this.favoriteRoutesResolverProvider.get(), this.routeMapServiceProvider.get(), this.searchAreaProvider.get(), this.pointAProvider.get(), this.pointBProvider.get(), this.introSettingsProvider.get()));
    }

    /**
     * Static entry point that only calls the constructor. Callers must pass the same fourteen
     * arguments in the same order.
     */
    public static Factory<RouteSetupPresenter> create(MembersInjector<RouteSetupPresenter> membersInjector, Provider<RouteSetupContract.Navigator> navigatorProvider, Provider<SearchService> searchServiceProvider, Provider<AuthService> authServiceProvider, Provider<LocationService> locationServiceProvider, Provider<RouteSetupContract.Interactor> interactorProvider, Provider<ResolveRouteAddressHistoryUseCase> recentAddressResolverProvider, Provider<AddRouteAddressHistoryUseCase> routeAddressHistoryProvider, Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolverProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<VisibleRegion> searchAreaProvider, Provider<RoutePoint> pointAProvider, Provider<RoutePoint> pointBProvider, Provider<IntroSettings> introSettingsProvider) {
        return new RouteSetupPresenter_Factory(membersInjector, navigatorProvider, searchServiceProvider, authServiceProvider, locationServiceProvider, interactorProvider, recentAddressResolverProvider, routeAddressHistoryProvider, favoriteRoutesResolverProvider, routeMapServiceProvider, searchAreaProvider, pointAProvider, pointBProvider, introSettingsProvider);
    }

    /**
     * Factory's get delegates to newPresenter. Because Factory is used as a raw type here, the
     * result is typed Object and callers must cast it.
     */
    @Override
    public Object get() {
        return newPresenter();
    }
}
