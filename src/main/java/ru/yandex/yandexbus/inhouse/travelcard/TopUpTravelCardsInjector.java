/*
 * Exposes a component that can inject TopUpTravelCardsFragment.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

public interface TopUpTravelCardsInjector {

    interface Component {
        void inject(TopUpTravelCardsFragment fragment);
    }

    TopUpTravelCardsInjector.Component component();
}
