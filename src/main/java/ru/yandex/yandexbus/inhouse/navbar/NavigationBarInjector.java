/*
 * Declares the navigation bar's injection graph: the module exposes the concrete presenter and
 * navigator under their contract types, and the component injects a frame.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import android.support.annotation.NonNull;

public interface NavigationBarInjector {

    class Module {

        static NavigationBarContract.Presenter providePresenter(@NonNull NavigationBarPresenter presenter) {
            return presenter;
        }

        static NavigationBarContract.Navigator provideNavigator(@NonNull NavigationBarNavigator navigator) {
            return navigator;
        }
    }

    interface Component {

        void inject(NavigationBarFrame frame);

    }

    Component buildComponent(Module module);

}
