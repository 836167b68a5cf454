/*
 * Supplies a RouteMapService for dependency injection from the route tab module. get() pulls a map
 * proxy, settings service, masstransit service and context from their providers, in that order,
 * and passes them to provideRouteMapService. Nothing is cached here, so each get() asks all four
 * providers and the module again. A null result becomes a NullPointerException carrying the
 * message shown.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class RouteTabInjector_Module_ProvideRouteMapServiceFactory implements Factory<RouteMapService> {
    private final RouteTabInjector.Module module;
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<MasstransitService> masstransitServiceProvider;
    private final Provider<Context> contextProvider;

    public RouteTabInjector_Module_ProvideRouteMapServiceFactory(RouteTabInjector.Module module, Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<Context> contextProvider) {
        // Each assert runs only when Java assertions are enabled, so without them a null provider
        // is stored and only fails once get() calls it.
        assert module != null;
        this.module = module;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert masstransitServiceProvider != null;
        this.masstransitServiceProvider = masstransitServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RouteMapService get() {
        return Preconditions.checkNotNull(module.provideRouteMapService(mapProxyProvider.get(), settingsServiceProvider.get(), masstransitServiceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static route to the constructor with the same five arguments, returned as the Factory
     * interface.
     */
    public static Factory<RouteMapService> create(RouteTabInjector.Module module, Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<Context> contextProvider) {
        return new RouteTabInjector_Module_ProvideRouteMapServiceFactory(module, mapProxyProvider, settingsServiceProvider, masstransitServiceProvider, contextProvider);
    }
}
