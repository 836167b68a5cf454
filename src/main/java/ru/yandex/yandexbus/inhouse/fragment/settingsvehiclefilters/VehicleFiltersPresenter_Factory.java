package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

/**
 * Builds a new VehicleFiltersPresenter on every get, asking each of the three providers for its
 * dependency at that moment, so nothing here caches a presenter; create skips the providers and
 * builds one from ready instances.
 */
public final class VehicleFiltersPresenter_Factory implements Factory<VehicleFiltersPresenter> {
    private Provider<VehicleFiltersContract.Repository> repositoryProvider;
    private Provider<VehicleFiltersContract.Navigator> navigatorProvider;
    private Provider<SettingsService> settingsServiceProvider;

    public VehicleFiltersPresenter_Factory(Provider<VehicleFiltersContract.Repository> repositoryProvider,
            Provider<VehicleFiltersContract.Navigator> navigatorProvider,
            Provider<SettingsService> settingsServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public final VehicleFiltersPresenter get() {
        // The argument order matches the presenter constructor: repository, navigator, settings
        // service.
        return new VehicleFiltersPresenter(repositoryProvider.get(), navigatorProvider.get(), settingsServiceProvider.get());
    }

    public static VehicleFiltersPresenter create(VehicleFiltersContract.Repository repository,
            VehicleFiltersContract.Navigator navigator, SettingsService settingsService) {
        return new VehicleFiltersPresenter(repository, navigator, settingsService);
    }
}
