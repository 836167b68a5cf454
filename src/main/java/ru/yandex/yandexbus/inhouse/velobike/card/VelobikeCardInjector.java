/*
 * Builds the station card's dependency component from a Module that carries the card's GeoModel.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public interface VelobikeCardInjector {

    Component createComponent(Module module);

    class Module {

        final GeoModel geoModel;

        public Module(GeoModel geoModel) {
            this.geoModel = geoModel;
        }

        /**
         * These two methods expose the concrete navigator and presenter under their contract
         * interfaces, so the rest of the card depends only on VelobikeContract.
         */
        static VelobikeContract.Navigator provideNavigator(VelobikeCardNavigator navigator) {
            return navigator;
        }

        static VelobikeContract.Presenter providePresenter(VelobikePresenter presenter) {
            return presenter;
        }
    }

    interface Component {
        void inject(VelobikeCardFragment velobikeCardFragment);
    }
}
