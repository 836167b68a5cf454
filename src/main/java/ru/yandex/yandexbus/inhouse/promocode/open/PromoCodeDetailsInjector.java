/*
 * Defines the dependency scope for the details screen: a Module carries the selected promo code
 * into the graph, and the Component injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public interface PromoCodeDetailsInjector {

    PromoCodeDetailsInjector.Component createComponent(PromoCodeDetailsInjector.Module module);

    interface Component {
        void inject(PromoCodeDetailsFragment fragment);
    }

    class Module {
        final PromoCode promoCode;

        public Module(PromoCode promoCode) {
            this.promoCode = promoCode;
        }

        /**
         * Binds the concrete navigator and presenter to their contract interfaces by returning the
         * argument unchanged.
         */
        public static PromoCodeDetailsContract.Navigator provideNavigator(PromoCodeDetailsNavigator navigator) {
            return navigator;
        }

        public static PromoCodeDetailsContract.Presenter providePresenter(PromoCodeDetailsPresenter presenter) {
            return presenter;
        }
    }

}
