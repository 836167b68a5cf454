/*
 * Supplies the route held by a RouteDetailsInjector.Module for injection, and fails through
 * Preconditions.checkNotNull if the module returns null. No provider is needed, since the route is
 * fixed when the Module is built.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public final class RouteDetailsInjector_Module_ProvideRouteModelFactory
        implements Factory {
    private final RouteDetailsInjector.Module module;

    @Override
    public Object get() {
        return provideRoute();
    }

    public RouteDetailsInjector_Module_ProvideRouteModelFactory(RouteDetailsInjector.Module module) {
        assert (module != null);
        this.module = module;
    }

    /**
     * Every call returns the same route object, the Module's final field.
     */
    public RouteModel provideRoute() {
        return Preconditions.checkNotNull(
                module.getRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RouteModel> create(RouteDetailsInjector.Module module) {
        return new RouteDetailsInjector_Module_ProvideRouteModelFactory(module);
    }
}
