/*
 * Dagger factory for ResolveRouteUriUseCase. create() captures four providers, and each get() asks
 * every one of them once and passes the results to a fresh use case. Nothing is kept between
 * calls, so whether instances are shared depends entirely on the providers.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class ResolveRouteUriUseCase_Factory implements Factory {
    private final Provider<RxMasstransitRouter> masstransitRouterProvider;
    private final Provider<RxPedestrianRouter> pedestrianRouterProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<RouteModelFactory> routeModelFactoryProvider;

    /**
     * The parameter order (provider to provider4) is repeated by create() and decides which field
     * each provider lands in.
     */
    private ResolveRouteUriUseCase_Factory(Provider<RxMasstransitRouter> provider, Provider<RxPedestrianRouter> provider2, Provider<SearchService> provider3, Provider<RouteModelFactory> provider4) {
        this.masstransitRouterProvider = provider;
        this.pedestrianRouterProvider = provider2;
        this.searchServiceProvider = provider3;
        this.routeModelFactoryProvider = provider4;
    }

    @Override
    public final Object get() {
        // The argument order matches the constructor: masstransit router, pedestrian router,
        // search service, route model factory.
        return new ResolveRouteUriUseCase(this.masstransitRouterProvider.get(), this.pedestrianRouterProvider.get(), this.searchServiceProvider.get(), this.routeModelFactoryProvider.get());
    }

    public static ResolveRouteUriUseCase_Factory create(Provider<RxMasstransitRouter> provider, Provider<RxPedestrianRouter> provider2, Provider<SearchService> provider3, Provider<RouteModelFactory> provider4) {
        return new ResolveRouteUriUseCase_Factory(provider, provider2, provider3, provider4);
    }
}
