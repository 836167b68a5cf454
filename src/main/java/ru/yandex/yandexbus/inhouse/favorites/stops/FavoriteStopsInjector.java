/*
 * Declares how the favorite stops screen gets its dependencies. A parent implements
 * createComponent, the returned Component injects the fragment, and Module binds the concrete
 * presenter and navigator to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;

public interface FavoriteStopsInjector {
    interface Component {
        void inject(FavoriteStopsFragment fragment);
    }

    Component createComponent(Module module);

    class Module {
        /**
         * Identity bindings: each method returns its argument unchanged, so the contract type
         * resolves to the concrete instance.
         */
        FavoriteStopsContract.Presenter provideStopsPresenter(@NonNull FavoriteStopsPresenter presenter) {
            return presenter;
        }

        FavoriteStopsContract.Navigator provideStopsNavigator(@NonNull FavoriteStopsNavigator navigator) {
            return navigator;
        }
    }
}
