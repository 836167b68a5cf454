/*
 * Dagger factory for the contract Presenter. get takes a RouteVehicleFiltersPresenter from its
 * provider and passes it through Module.providePresenter, which returns the same object.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteVehicleFiltersInjector_Module_ProvidePresenterFactory implements Factory<RouteVehicleFiltersContract.Presenter> {
    private Provider<RouteVehicleFiltersPresenter> presenterProvider;

    public RouteVehicleFiltersInjector_Module_ProvidePresenterFactory(Provider<RouteVehicleFiltersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static RouteVehicleFiltersContract.Presenter providePresenter(RouteVehicleFiltersPresenter presenter) {
        // checkNotNull throws with this message if the module method yields null, because the
        // binding is not marked nullable.
        return Preconditions.checkNotNull(RouteVehicleFiltersInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final RouteVehicleFiltersContract.Presenter get() {
        return providePresenter(presenterProvider.get());
    }
}
