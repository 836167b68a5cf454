/*
 * Declares how the transport card component is built. The fragment passes a Module holding its
 * per-card arguments, and the resulting Component injects the fragment. The Module's static
 * methods bind the concrete navigator, presenter and interactor classes to the contract
 * interfaces. Its fields reach the graph through the provide factories.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public interface TransportCardInjector {

    class Module {

        /**
         * Package-private so the provide factories can read these fields directly. Nothing is
         * checked for null until a value is provided.
         */
        TransportModel transportModel;
        M.MapOpenTransportViewSource viewSource;
        M.MapShowTransportCardSource showSource;

        public Module(final TransportModel transportModel, M.MapOpenTransportViewSource viewSource, M.MapShowTransportCardSource showSource) {
            this.transportModel = transportModel;
            this.viewSource = viewSource;
            this.showSource = showSource;
        }

        public static TransportCardContract.Navigator provideNavigator(TransportCardNavigator navigator) {
            return navigator;
        }

        public static TransportCardContract.Presenter providePresenter(TransportCardPresenter presenter) {
            return presenter;
        }

        public static TransportCardContract.Interactor provideInteractor(TransportCardInteractor interactor) {
            return interactor;
        }

    }

    Component createComponent(Module module);

    interface Component {
        void inject(TransportCardFragment fragment);
    }
}
