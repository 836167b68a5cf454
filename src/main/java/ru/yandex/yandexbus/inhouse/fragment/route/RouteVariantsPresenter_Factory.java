/*
 * Creates RouteVariantsPresenter instances for dependency injection. The factory keeps one
 * Provider per constructor argument plus a MembersInjector. Each get call pulls a value from all
 * twelve providers in constructor order, builds the presenter, and then runs the members injector
 * on it before returning it. Nothing is cached here, so every call yields a new presenter; whether
 * the dependencies themselves are shared depends on how each provider was bound. Callers normally
 * obtain the factory through the static create method.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class RouteVariantsPresenter_Factory implements Factory {
    /**
     * Applied only after construction, so members it injects are not yet set while the
     * RouteVariantsPresenter constructor runs.
     */
    private final MembersInjector<RouteVariantsPresenter> membersInjector;
    private final Provider<RouteVariantsRepository> repoProvider;
    private final Provider<RouteVariantsContract.Navigator> navigatorProvider;
    private final Provider<VehicleFiltersRepository> vehicleFiltersRepoProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<TaxiManager> taxiManagerProvider;
    private final Provider<AwardService> awardServiceProvider;
    private final Provider<RouteMapService> routeMapServiceProvider;
    /**
     * Departure and destination share the type Provider<RoutePoint>, so only argument position
     * tells them apart. Swapping them in a call to create or the constructor still compiles but
     * silently reverses the two route ends.
     */
    private final Provider<RoutePoint> departureProvider;
    private final Provider<RoutePoint> destinationProvider;
    private final Provider<GenaAppAnalytics.RouteMakeRouteType> buildTypeProvider;
    private final Provider<GenaAppAnalytics.RouteStartRoutingSource> buildSourceProvider;

    /**
     * Entry point for the raw Factory interface. It delegates to getPresenter, so each call
     * constructs a fresh presenter.
     */
    @Override
    public Object get() {
        return getPresenter();
    }

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
     * a null is stored and shows up as a NullPointerException on the first getPresenter call.
     */
    public RouteVariantsPresenter_Factory(MembersInjector<RouteVariantsPresenter> routeVariantsPresenterMembersInjector, Provider<RouteVariantsRepository> routeVariantsRepositoryProvider, Provider<RouteVariantsContract.Navigator> navigatorProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepoProvider, Provider<SettingsService> settingsServiceProvider, Provider<MapProxy> mapProxyProvider, Provider<TaxiManager> taxiManagerProvider, Provider<AwardService> awardServiceProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<RoutePoint> departureProvider, Provider<RoutePoint> destinationProvider, Provider<GenaAppAnalytics.RouteMakeRouteType> buildTypeProvider, Provider<GenaAppAnalytics.RouteStartRoutingSource> buildSourceProvider) {
        assert routeVariantsPresenterMembersInjector != null;
        this.membersInjector = routeVariantsPresenterMembersInjector;
        assert routeVariantsRepositoryProvider != null;
        this.repoProvider = routeVariantsRepositoryProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert vehicleFiltersRepoProvider != null;
        this.vehicleFiltersRepoProvider = vehicleFiltersRepoProvider;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
        assert taxiManagerProvider != null;
        this.taxiManagerProvider = taxiManagerProvider;
        assert awardServiceProvider != null;
        this.awardServiceProvider = awardServiceProvider;
        assert routeMapServiceProvider != null;
        this.routeMapServiceProvider = routeMapServiceProvider;
        assert departureProvider != null;
        this.departureProvider = departureProvider;
        assert destinationProvider != null;
        this.destinationProvider = destinationProvider;
        assert buildTypeProvider != null;
        this.buildTypeProvider = buildTypeProvider;
        assert buildSourceProvider != null;
        this.buildSourceProvider = buildSourceProvider;
    }

    public RouteVariantsPresenter getPresenter() {
        // Provider values are fetched left to right in the constructor's parameter order. Then
        // injectMembers runs on the finished object and returns it, so field or method injection
        // always happens after the constructor. An exception from any provider aborts the build
        // before the presenter exists.
        return MembersInjectors.injectMembers(this.membersInjector, new RouteVariantsPresenter(this.repoProvider.get(), this.navigatorProvider.get(), this.vehicleFiltersRepoProvider.get(), this.settingsServiceProvider.get(), this.mapProxyProvider.get(), this.taxiManagerProvider.get(), this.awardServiceProvider.get(), this.routeMapServiceProvider.get(), this.departureProvider.get(), this.destinationProvider.get(), this.buildTypeProvider.get(), this.buildSourceProvider.get()));
    }

    /**
     * Static factory that forwards its thirteen arguments unchanged, in the same order, to the
     * constructor, and returns the result typed as Factory<RouteVariantsPresenter>.
     */
    public static Factory<RouteVariantsPresenter> create(MembersInjector<RouteVariantsPresenter> routeVariantsPresenterMembersInjector, Provider<RouteVariantsRepository> routeVariantsRepositoryProvider, Provider<RouteVariantsContract.Navigator> navigatorProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepoProvider, Provider<SettingsService> settingsServiceProvider, Provider<MapProxy> mapProxyProvider, Provider<TaxiManager> taxiManagerProvider, Provider<AwardService> awardServiceProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<RoutePoint> departureProvider, Provider<RoutePoint> destinationProvider, Provider<GenaAppAnalytics.RouteMakeRouteType> buildTypeProvider, Provider<GenaAppAnalytics.RouteStartRoutingSource> buildSourceProvider) {
        return new RouteVariantsPresenter_Factory(routeVariantsPresenterMembersInjector, routeVariantsRepositoryProvider, navigatorProvider, vehicleFiltersRepoProvider, settingsServiceProvider, mapProxyProvider, taxiManagerProvider, awardServiceProvider, routeMapServiceProvider, departureProvider, destinationProvider, buildTypeProvider, buildSourceProvider);
    }
}
