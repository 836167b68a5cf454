/*
 * Dagger wiring for route setup: a component that injects the fragment, and a module that carries
 * the two optional route points. The module maps the concrete navigator, presenter and interactor
 * classes to their contract interfaces. It also returns the visible region unchanged. The factory
 * classes call these module methods when a value is requested.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public interface RouteSetupInjector {

    interface Component {
        void inject(RouteSetupFragment routeSetupFragment);
    }

    /**
     * The module passed here decides which route points the component offers.
     */
    Component createComponent(Module module);

    class Module {

        @Nullable private final RoutePoint pointA;
        @Nullable private final RoutePoint pointB;

        public Module(@Nullable RoutePoint pointA, @Nullable RoutePoint pointB) {
            this.pointA = pointA;
            this.pointB = pointB;
        }

        /**
         * Binding method: returns its argument typed as the contract interface. The two methods
         * below follow the same pattern.
         */
        RouteSetupContract.Navigator provideNavigator(RouteSetupNavigator routeSetupNavigator) {
            return routeSetupNavigator;
        }

        RouteSetupContract.Presenter providePresenter(RouteSetupPresenter routeSetupPresenter) {
            return routeSetupPresenter;
        }

        RouteSetupContract.Interactor provideInteractor(RouteSetupInteractor routeSetupInteractor) {
            return routeSetupInteractor;
        }

        @NonNull
        public VisibleRegion getVisibleRegion(VisibleRegion visibleRegion) {
            return visibleRegion;
        }

        @Nullable
        public RoutePoint getPointA() {
            return pointA;
        }

        @Nullable
        public RoutePoint getPointB() {
            return pointB;
        }
    }
}
