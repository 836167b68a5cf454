/*
 * Assembles an RxRouteResolver for Dagger from three injected dependencies: a mass-transit router,
 * a pedestrian router and a SearchManager. get fetches all three from their providers and passes
 * them to ApplicationModule.provideRxRouteResolver, so the resolver combines those sources in the
 * module. create and the constructor take the same four arguments in the same order, and callers
 * must keep that order, because the two router providers are of distinct types but appear side by
 * side.
 */
package ru.yandex.yandexbus.inhouse.di;

import com.yandex.mapkit.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class ApplicationModule_ProvideRxRouteResolverFactory implements Factory<RxRouteResolver> {
    private final ApplicationModule module;
    /**
     * Each field is a provider rather than a value, so every get looks its dependency up again
     * instead of using one captured at construction.
     */
    private final Provider<RxMasstransitRouter> masstransitRouterProvider;
    private final Provider<RxPedestrianRouter> pedestrianRouterProvider;
    private final Provider<SearchManager> searchManagerProvider;

    public ApplicationModule_ProvideRxRouteResolverFactory(ApplicationModule module, Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<SearchManager> searchManagerProvider) {
        // Each assert runs only when Java assertions are enabled; without them a null argument is
        // accepted here and causes a NullPointerException later, when get calls its provider.
        assert module != null;
        this.module = module;
        assert masstransitRouterProvider != null;
        this.masstransitRouterProvider = masstransitRouterProvider;
        assert pedestrianRouterProvider != null;
        this.pedestrianRouterProvider = pedestrianRouterProvider;
        assert searchManagerProvider != null;
        this.searchManagerProvider = searchManagerProvider;
    }

    @Override
    public RxRouteResolver get() {
        return Preconditions.checkNotNull(
                module.provideRxRouteResolver(masstransitRouterProvider.get(), pedestrianRouterProvider.get(), searchManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the constructor, so the same argument order and null rules apply.
     */
    public static Factory<RxRouteResolver> create(ApplicationModule module, Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<SearchManager> searchManagerProvider) {
        return new ApplicationModule_ProvideRxRouteResolverFactory(module, masstransitRouterProvider, pedestrianRouterProvider, searchManagerProvider);
    }
}
