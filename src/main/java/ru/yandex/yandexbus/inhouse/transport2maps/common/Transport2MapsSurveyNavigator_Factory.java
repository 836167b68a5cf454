/*
 * Dagger factory for `Transport2MapsSurveyNavigator`, holding providers for the hosting
 * `FragmentActivity` and the `SettingsService`. Instances come only through `create`.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class Transport2MapsSurveyNavigator_Factory implements Factory<Transport2MapsSurveyNavigator> {

    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<SettingsService> settingsServiceProvider;

    private Transport2MapsSurveyNavigator_Factory(Provider<FragmentActivity> fragmentActivityProvider,
                                                  Provider<SettingsService> settingsServiceProvider) {
        this.fragmentActivityProvider = fragmentActivityProvider;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    public static Transport2MapsSurveyNavigator_Factory create(Provider<FragmentActivity> fragmentActivityProvider,
                                                               Provider<SettingsService> settingsServiceProvider) {
        return new Transport2MapsSurveyNavigator_Factory(fragmentActivityProvider, settingsServiceProvider);
    }

    @Override
    public final Transport2MapsSurveyNavigator get() {
        // Each call asks both providers afresh and builds a new navigator, so no instance is
        // shared between calls.
        return new Transport2MapsSurveyNavigator(this.fragmentActivityProvider.get(), this.settingsServiceProvider.get());
    }
}
