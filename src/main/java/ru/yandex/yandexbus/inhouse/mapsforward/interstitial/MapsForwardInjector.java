/*
 * Injection seam for the maps-forward screen: createComponent takes a Module, and the resulting
 * Component injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

public interface MapsForwardInjector {

    Component createComponent(Module module);

    class Module {
        /**
         * Exposes MapsForwardPresenter as the contract's Presenter type by returning the same
         * instance.
         */
        public static MapsForwardContract.Presenter providePresenter(MapsForwardPresenter presenter) {
            return presenter;
        }
    }

    interface Component {
        void inject(MapsForwardFragment view);
    }
}
