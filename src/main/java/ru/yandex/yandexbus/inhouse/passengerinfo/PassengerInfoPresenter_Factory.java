/*
 * Dagger factory for PassengerInfoPresenter. Each get() call fetches a SettingsService and a
 * Navigator from their providers and builds a new presenter, and create() does the same from given
 * instances. The navigator is typed as the contract interface, so any Navigator binding can be
 * supplied.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class PassengerInfoPresenter_Factory implements Factory {

    private Provider<SettingsService> settingsServiceProvider;

    private Provider<PassengerInfoContract.Navigator> navigatorProvider;

    public PassengerInfoPresenter_Factory(Provider<SettingsService> settingsServiceProvider, Provider<PassengerInfoContract.Navigator> navigatorProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override public final Object get() {
        return new PassengerInfoPresenter(settingsServiceProvider.get(), navigatorProvider.get());
    }

    public static PassengerInfoPresenter create(SettingsService settingsService, PassengerInfoContract.Navigator navigator) {
        return new PassengerInfoPresenter(settingsService, navigator);
    }
}
