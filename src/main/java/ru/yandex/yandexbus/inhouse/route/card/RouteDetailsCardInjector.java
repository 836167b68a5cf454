/*
 * Declares how the route details card's dependency graph is built. The fragment calls
 * buildComponent with a Module holding its route, time limitation and source screen. The resulting
 * Component then injects the fragment. The Module exposes those three values and binds
 * RouteDetailsCardPresenter and RouteDetailsCardNavigator to their contract interfaces. It also
 * passes MapProxy through unchanged.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public interface RouteDetailsCardInjector {

    interface Component {
        void injectFragment(RouteDetailsCardFragment into);
    }

    Component buildComponent(RouteDetailsCardInjector.Module module);

    class Module {
        @NonNull
        private final RouteModel route;
        @NonNull
        private final TimeLimitation timeLimitation;
        @NonNull
        private final Screen fromScreen;

        /**
         * Parameter order is route, limitation, screen; callers passing values from
         * RouteDetailsCardArgs must reorder them.
         */
        public Module(@NonNull RouteModel routeModel,
                      @NonNull TimeLimitation timeLimitation,
                      @NonNull Screen fromScreen) {
            this.route = routeModel;
            this.timeLimitation = timeLimitation;
            this.fromScreen = fromScreen;
        }

        @NonNull
        RouteModel provideRoute() {
            return route;
        }

        @NonNull
        TimeLimitation provideTimeLimitation() {
            return timeLimitation;
        }

        @NonNull
        Screen provideScreen() {
            return fromScreen;
        }

        @NonNull
        RouteDetailsCardContract.Presenter providePresenter(final RouteDetailsCardPresenter presenter) {
            return presenter;
        }

        @NonNull
        RouteDetailsCardContract.Navigator provideNavigator(RouteDetailsCardNavigator navigator) {
            return navigator;
        }

        /**
         * Returns its argument as is. The factory using it rejects a null result with
         * NullPointerException because this method is not marked nullable.
         */
        MapProxy provideMapProxy(MapProxy mapProxy) {
            return mapProxy;
        }
    }
}
