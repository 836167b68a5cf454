/*
 * Describes how the settings screen is wired. buildComponent takes a Module whose static methods
 * bind the presenter, navigator and interactor contracts to their concrete classes. The resulting
 * Component fills a CarshareSettingsFragment's fields through inject.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

public interface CarshareSettingsInjector {

    interface Component {
        void inject(CarshareSettingsFragment fragment);
    }

    class Module {

        static CarshareSettingsContract.Presenter providePresenter(CarshareSettingsPresenter presenter) {
            return presenter;
        }

        static CarshareSettingsContract.Navigator provideNavigator(CarshareSettingsNavigator navigator) {
            return navigator;
        }

        static CarshareSettingsContract.Interactor provideInteractor(CarshareSettingsInteractor interactor) {
            return interactor;
        }
    }


    Component buildComponent(Module module);
}
