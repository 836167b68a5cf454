/*
 * Builds PedestrianGuidancePresenter instances for dependency injection. Each get call pulls a
 * fresh value from every provider and passes the values to the presenter constructor in its
 * parameter order, unboxing the position. It then runs the members injector on the new object
 * before returning it. The static create method is a shorthand for the constructor.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class PedestrianGuidancePresenter_Factory implements Factory<PedestrianGuidancePresenter> {
    /**
     * Applied to each new presenter after construction to fill its injectable fields; it runs once
     * per get.
     */
    private final MembersInjector<PedestrianGuidancePresenter> membersInjector;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<GuidanceNavigator> navigatorProvider;
    private final Provider<MapProxy> mapProxyProvider;
    private final Provider<RouteModel> routeProvider;
    private final Provider<RouteMapService> routeMapServiceProvider;
    /**
     * The position is boxed, and get unboxes it with intValue, so a provider that returns null
     * throws a NullPointerException there.
     */
    private final Provider<Integer> posProvider;

    public PedestrianGuidancePresenter_Factory(MembersInjector<PedestrianGuidancePresenter> pedestrianGuidancePresenterMembersInjector, Provider<SettingsService> settingsServiceProvider, Provider<GuidanceNavigator> navigatorProvider, Provider<MapProxy> mapProxyProvider, Provider<RouteModel> routeProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<Integer> posProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails at the first get.
        assert pedestrianGuidancePresenterMembersInjector != null;
        this.membersInjector = pedestrianGuidancePresenterMembersInjector;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
        assert routeProvider != null;
        this.routeProvider = routeProvider;
        assert routeMapServiceProvider != null;
        this.routeMapServiceProvider = routeMapServiceProvider;
        assert posProvider != null;
        this.posProvider = posProvider;
    }

    @Override
    public PedestrianGuidancePresenter get() {
        // No provider value is cached here, so whether two presenters share a service depends
        // entirely on how the providers themselves are scoped.
        return MembersInjectors.injectMembers(this.membersInjector, new PedestrianGuidancePresenter(this.settingsServiceProvider.get(), this.navigatorProvider.get(), this.mapProxyProvider.get(), this.routeProvider.get(), this.routeMapServiceProvider.get(), this.posProvider.get().intValue()));
    }

    public static Factory<PedestrianGuidancePresenter> create(MembersInjector<PedestrianGuidancePresenter> pedestrianGuidancePresenterMembersInjector, Provider<SettingsService> settingsServiceProvider, Provider<GuidanceNavigator> navigatorProvider, Provider<MapProxy> mapProxyProvider, Provider<RouteModel> routeProvider, Provider<RouteMapService> routeMapServiceProvider, Provider<Integer> posProvider) {
        return new PedestrianGuidancePresenter_Factory(pedestrianGuidancePresenterMembersInjector, settingsServiceProvider, navigatorProvider, mapProxyProvider, routeProvider, routeMapServiceProvider, posProvider);
    }
}
