package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Presenter binding by taking a VehicleFiltersPresenter from presenterProvider on
 * each get and handing it to the module, which returns it as the contract type.
 */
public final class VehicleFiltersInjector_Module_ProvidePresenterFactory
        implements Factory<VehicleFiltersContract.Presenter> {
    private Provider<VehicleFiltersPresenter> presenterProvider;

    public VehicleFiltersInjector_Module_ProvidePresenterFactory(Provider<VehicleFiltersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static VehicleFiltersInjector_Module_ProvidePresenterFactory create(Provider<VehicleFiltersPresenter> presenterProvider) {
        return new VehicleFiltersInjector_Module_ProvidePresenterFactory(presenterProvider);
    }

    @Override
    public final VehicleFiltersContract.Presenter get() {
        return providePresenter(presenterProvider.get());
    }

    /**
     * A null from the module method is rejected with a NullPointerException carrying the message
     * below rather than being returned.
     */
    public static VehicleFiltersContract.Presenter providePresenter(VehicleFiltersPresenter presenter) {
        return Preconditions.checkNotNull(VehicleFiltersInjector.Module.providePresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
