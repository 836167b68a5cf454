/*
 * Describes how the route-details screen gets its dependencies: createComponent turns a Module
 * into a Component that injects a RouteDetailsFragment. The Module keeps the route and source
 * screen given at construction and exposes them. It also maps the concrete presenter and navigator
 * to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public interface RouteDetailsInjector {

    Component createComponent(Module module);

    interface Component {

        void inject(RouteDetailsFragment fragment);
    }

    class Module {

        @NonNull
        private final RouteModel route;
        @NonNull
        private final Screen fromScreen;

        public Module(@NonNull RouteModel route, @NonNull Screen fromScreen) {
            this.route = route;
            this.fromScreen = fromScreen;
        }

        @NonNull
        RouteModel getRoute() {
            return route;
        }

        @NonNull
        Screen getFromScreen() {
            return fromScreen;
        }

        /**
         * Returns its argument unchanged; the provide factories reject a null result.
         */
        @NonNull
        RouteDetailsContract.Presenter bindPresenter(RouteDetailsPresenter presenter) {
            return presenter;
        }

        @NonNull
        RouteDetailsContract.Navigator bindNavigator(RouteDetailsNavigator navigator) {
            return navigator;
        }

    }
}
