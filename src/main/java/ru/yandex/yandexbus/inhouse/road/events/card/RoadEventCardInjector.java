/*
 * Declares how the card's injection component is made from a Module that carries the event's
 * GeoModel; the component then injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public interface RoadEventCardInjector {

    Component createComponent(Module module);

    interface Component {

        void inject(RoadEventCardFragment fragment);
    }

    class Module {

        final GeoModel geoModel;

        public Module(GeoModel geoModel) {
            this.geoModel = geoModel;
        }

        /**
         * Exposes the concrete presenter under its contract type.
         */
        static RoadEventCardContract.Presenter providePresenter(RoadEventCardPresenter presenter) {
            return presenter;
        }
    }
}
