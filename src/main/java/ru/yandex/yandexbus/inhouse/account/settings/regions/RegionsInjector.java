/*
 * Declares the dependency wiring for the region screen. The module exposes RegionsNavigator and
 * RegionsPresenter as their contract interfaces, and the component injects a RegionsFragment.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

public interface RegionsInjector {

    Component getComponent();

    class Module {

        /**
         * Returns its argument unchanged, typed as the interface.
         */
        static RegionsContract.Navigator navigator(RegionsNavigator navigator) {
            return navigator;
        }

        static RegionsContract.Presenter presenter(RegionsPresenter presenter) {
            return presenter;
        }

    }

    interface Component {
        void inject(RegionsFragment fragment);
    }
}
