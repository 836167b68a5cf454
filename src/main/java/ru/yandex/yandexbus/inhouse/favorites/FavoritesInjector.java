/*
 * Declares the favorites wiring. Module binds FavoritesPresenter and FavoritesNavigator to their
 * contract interfaces, and a Component created with that Module injects FavoritesFragment.
 */
package ru.yandex.yandexbus.inhouse.favorites;

public interface FavoritesInjector {

    Component createComponent(Module module);

    class Module {
        static FavoritesContract.Presenter providePresenter(FavoritesPresenter presenter) {
            return presenter;
        }

        static FavoritesContract.Navigator provideNavigator(FavoritesNavigator navigator) {
            return navigator;
        }
    }

    interface Component {
        void inject(FavoritesFragment fragment);
    }
}
