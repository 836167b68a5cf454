/*
 * Dagger factory that builds a ShowcaseCardNavigator from a root navigator and a survey navigator,
 * each taken from its own provider.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator;

public final class ShowcaseCardNavigator_Factory implements Factory {
    private final Provider<RootNavigator> rootNavigator;
    private final Provider<Transport2MapsSurveyNavigator> surveyNavigator;

    private ShowcaseCardNavigator_Factory(Provider<RootNavigator> provider, Provider<Transport2MapsSurveyNavigator> provider2) {
        this.rootNavigator = provider;
        this.surveyNavigator = provider2;
    }

    public static ShowcaseCardNavigator_Factory create(Provider<RootNavigator> provider, Provider<Transport2MapsSurveyNavigator> provider2) {
        return new ShowcaseCardNavigator_Factory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Each call asks both providers again and builds a new navigator, so this factory itself
        // caches nothing and two gets give two navigators.
        return new ShowcaseCardNavigator(this.rootNavigator.get(), this.surveyNavigator.get());
    }
}
