/*
 * Abstracts where the promo screen's component comes from. The component injects PromoFragment,
 * and Module maps the concrete PromoPresenter and PromoNavigator to their contract interfaces.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;

public interface PromoInjector {

    Component getComponent();

    interface Component {

        void inject(PromoFragment fragment);

    }

    class Module {

        /**
         * Returns its argument unchanged, exposing the concrete presenter as the contract type.
         */
        PromoContract.Presenter providePresenter(@NonNull PromoPresenter presenter) {
            return presenter;
        }

        PromoContract.Navigator provideNavigator(@NonNull PromoNavigator navigator) {
            return navigator;
        }

    }

}
