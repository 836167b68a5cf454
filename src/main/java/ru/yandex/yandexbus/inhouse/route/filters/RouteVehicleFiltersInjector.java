/*
 * Declares the dependency wiring for this screen: a Module that hands out the concrete presenter
 * and navigator as their contract interfaces, and a Component that injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

public interface RouteVehicleFiltersInjector {

    Component createComponent(Module module);

    class Module {

        static RouteVehicleFiltersContract.Presenter providePresenter(RouteVehicleFiltersPresenter presenter) {
            return presenter;
        }

        static RouteVehicleFiltersContract.Navigator provideNavigator(RouteVehicleFiltersNavigator navigator) {
            return navigator;
        }
    }

    interface Component {

        void inject(RouteVehicleFiltersFragment fragment);
    }
}
