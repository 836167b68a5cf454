/*
 * Declares how the details screen gets its dependencies: createComponent turns a Module holding
 * the promo code into a Component that injects PromoDetailsFragment. The Module also maps the
 * concrete presenter and navigator to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public interface PromoDetailsInjector {

    Component createComponent(Module module);

    interface Component {
        void inject(PromoDetailsFragment fragment);
    }

    class Module {

        @NonNull
        private final PromoCode promoCode;

        public Module(@NonNull PromoCode promoCode) {
            this.promoCode = promoCode;
        }

        public PromoCode getPromoCode() {
            return promoCode;
        }

        /**
         * Returns its argument unchanged; only the declared type changes, so a request for the
         * contract type gets the concrete object.
         */
        public PromoDetailsContract.Presenter providePresenter(@NonNull PromoDetailsPresenter presenter) {
            return presenter;
        }

        public PromoDetailsContract.Navigator provideNavigator(@NonNull PromoDetailsNavigator navigator) {
            return navigator;
        }
    }
}
