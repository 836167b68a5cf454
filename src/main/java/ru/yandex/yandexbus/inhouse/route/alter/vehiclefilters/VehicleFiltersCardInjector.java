/*
 * Declares the wiring for the card. Module methods bind the presenter, navigator and repository
 * interfaces to concrete classes. Component injects the fragment, and createComponent builds a
 * Component from a given Module.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public interface VehicleFiltersCardInjector {

    class Module {

        /**
         * Returns its argument unchanged, so any request for the contract Presenter resolves to
         * the VehicleFiltersCardPresenter instance.
         */
        public VehicleFiltersCardContract.Presenter providePresenter(@NonNull VehicleFiltersCardPresenter presenter) {
            return presenter;
        }

        public VehicleFiltersCardContract.Navigator provideNavigator(@NonNull VehicleFiltersCardNavigator filtersCardNavigator) {
            return filtersCardNavigator;
        }

        /**
         * This binds VehicleFiltersContract.Repository from the settings package, not the
         * Repository declared in VehicleFiltersCardContract.
         */
        public VehicleFiltersContract.Repository provideRepository(@NonNull VehicleFiltersRepository repository) {
            return repository;
        }
    }

    interface Component {

        void inject(VehicleFiltersCardFragment fragment);
    }

    Component createComponent(Module module);
}
