/*
 * Dagger factory for TopUpTravelCardsNavigator, with both a provider-based get and a direct
 * newInstance.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class TopUpTravelCardsNavigator_Factory implements Factory {
    private Provider<RootNavigator> navigatorProvider;

    public TopUpTravelCardsNavigator_Factory(Provider<RootNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        return new TopUpTravelCardsNavigator(this.navigatorProvider.get());
    }

    /**
     * Skips the provider and builds the navigator straight from the given RootNavigator.
     */
    public static TopUpTravelCardsNavigator newInstance(RootNavigator rootNavigator) {
        return new TopUpTravelCardsNavigator(rootNavigator);
    }
}
