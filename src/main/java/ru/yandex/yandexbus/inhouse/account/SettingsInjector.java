/*
 * Declares how the settings screen gets its component, with a module that exposes
 * SettingsPresenter and SettingsNavigator as their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;

public interface SettingsInjector {

    Component settingsComponent();

    class Module {

        /**
         * Both bindings return their argument unchanged; only the declared type differs.
         */
        static SettingsContract.Presenter providePresenter(SettingsPresenter presenter) {
            return presenter;
        }

        static SettingsContract.Navigator provideNavigator(SettingsNavigator navigator) {
            return navigator;
        }
    }

    interface Component {

        void inject(SettingsFragment fragment);
    }
}
