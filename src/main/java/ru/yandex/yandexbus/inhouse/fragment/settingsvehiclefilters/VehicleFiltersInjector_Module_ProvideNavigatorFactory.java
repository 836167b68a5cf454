package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Navigator binding: get pulls a VehicleFiltersNavigator from its provider on every
 * call and passes it through the module method.
 */
public final class VehicleFiltersInjector_Module_ProvideNavigatorFactory
        implements Factory<VehicleFiltersContract.Navigator> {
    private Provider<VehicleFiltersNavigator> navigatorProvider;

    public VehicleFiltersInjector_Module_ProvideNavigatorFactory(
            Provider<VehicleFiltersNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static VehicleFiltersInjector_Module_ProvideNavigatorFactory create(
            Provider<VehicleFiltersNavigator> navigatorProvider) {
        return new VehicleFiltersInjector_Module_ProvideNavigatorFactory(navigatorProvider);
    }

    @Override
    public final VehicleFiltersContract.Navigator get() {
        return provideNavigator(navigatorProvider.get());
    }

    public static VehicleFiltersContract.Navigator provideNavigator(VehicleFiltersNavigator navigator) {
        return Preconditions.checkNotNull(VehicleFiltersInjector.Module.provideNavigator(navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
