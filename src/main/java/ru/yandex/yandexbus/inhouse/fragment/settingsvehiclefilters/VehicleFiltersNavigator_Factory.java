/*
 * Dagger factory that builds a new VehicleFiltersNavigator on each get. It takes the RootNavigator
 * from its provider at that moment, not when the factory is constructed.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class VehicleFiltersNavigator_Factory implements Factory<VehicleFiltersNavigator> {
    private final Provider<RootNavigator> rootNavigatorProvider;

    public VehicleFiltersNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider fails later,
        // when get is first called.
        assert rootNavigatorProvider != null;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    @Override
    public VehicleFiltersNavigator get() {
        return new VehicleFiltersNavigator(this.rootNavigatorProvider.get());
    }

    public static Factory<VehicleFiltersNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
        return new VehicleFiltersNavigator_Factory(rootNavigatorProvider);
    }
}
