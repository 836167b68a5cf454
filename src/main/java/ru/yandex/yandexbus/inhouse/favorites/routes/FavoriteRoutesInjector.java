/*
 * Describes the dependency setup for the favorite routes screen: a parent creates a Component from
 * a Module, and the Component injects the fragment. The Module binds the contract's Presenter and
 * Navigator to their concrete classes by returning each argument unchanged.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.NonNull;

public interface FavoriteRoutesInjector {
    Component createComponent(Module module);


    interface Component {
        void inject(FavoriteRoutesFragment favoriteRoutesFragment);
    }


    class Module {
        FavoriteRoutesContract.Presenter provideRoutesPresenter(@NonNull FavoriteRoutesPresenter favoriteRoutesPresenter) {
            return favoriteRoutesPresenter;
        }

        FavoriteRoutesContract.Navigator provideRoutesNavigator(@NonNull FavoriteRoutesNavigator favoriteRoutesNavigator) {
            return favoriteRoutesNavigator;
        }
    }
}
