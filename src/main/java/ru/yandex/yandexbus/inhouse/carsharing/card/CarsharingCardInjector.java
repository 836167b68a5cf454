/*
 * Wires up the carsharing card screen. Module carries the car model the card shows and maps the
 * concrete presenter and navigator onto their contract interfaces. Component injects a
 * CarsharingCardFragment, and createComponent builds one from a Module.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;

public interface CarsharingCardInjector {

    class Module {
        @NonNull
        private final ExtendedCarsharingModel carsharingModel;

        public Module(@NonNull ExtendedCarsharingModel carsharingModel) {
            this.carsharingModel = carsharingModel;
        }

        public ExtendedCarsharingModel getCarsharingModel() {
            return carsharingModel;
        }

        @NonNull
        public CarsharingCardContract.Presenter providePresenter(@NonNull CarsharingCardPresenter presenter) {
            return presenter;
        }

        /**
         * Package-private, so only code in this package, such as the navigator factory, can call
         * it.
         */
        CarsharingCardContract.Navigator provideNavigator(@NonNull CarsharingCardNavigator navigator) {
            return navigator;
        }
    }

    interface Component {
        void inject(CarsharingCardFragment carsharingCardFragment);
    }

    Component createComponent(Module module);
}
