/*
 * Supplies a RouteDetailsContract.Navigator for dependency injection. get asks the navigator
 * provider for a value and passes it through Module.bindNavigator. It rejects a null result with
 * Preconditions.checkNotNull. create is the static way to build the factory from a module and a
 * provider.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory
        implements Factory {
    private final RouteDetailsInjector.Module module;
    private final Provider<RouteDetailsNavigator> navigatorProvider;

    /**
     * The raw Factory type makes get return Object; typed callers go through provideNavigator or
     * the typed Factory from create.
     */
    @Override
    public Object get() {
        return provideNavigator();
    }

    public RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory(
        RouteDetailsInjector.Module module,
        Provider<RouteDetailsNavigator> navigatorProvider) {
        // assert runs only with assertions enabled; otherwise a null argument is stored unchecked
        // and fails later in provideNavigator.
        assert (module != null);
        this.module = module;
        assert (navigatorProvider != null);
        this.navigatorProvider = navigatorProvider;
    }

    public RouteDetailsContract.Navigator provideNavigator() {
        return Preconditions.checkNotNull(
                module.bindNavigator(navigatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RouteDetailsContract.Navigator> create(
        RouteDetailsInjector.Module module,
        Provider<RouteDetailsNavigator> navigatorProvider) {
        return new RouteDetailsInjector_Module_ProvideRouteDetailsNavigatorFactory(
                module, navigatorProvider);
    }
}
