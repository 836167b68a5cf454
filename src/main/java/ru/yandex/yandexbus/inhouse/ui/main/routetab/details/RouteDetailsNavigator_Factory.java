/*
 * Builds a RouteDetailsNavigator from root navigator, activity and taxi manager providers captured
 * by create; each get call pulls one value from each provider and constructs a new navigator.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class RouteDetailsNavigator_Factory implements Factory<RouteDetailsNavigator> {
    private final Provider<FragmentActivity> activity;
    private final Provider<RootNavigator> rootNavigator;
    private final Provider<TaxiManager> taxiManager;

    /**
     * provider is the root navigator, provider2 the activity and provider3 the taxi manager;
     * create takes them in that same order.
     */
    private RouteDetailsNavigator_Factory(Provider<RootNavigator> provider, Provider<FragmentActivity> provider2, Provider<TaxiManager> provider3) {
        this.rootNavigator = provider;
        this.activity = provider2;
        this.taxiManager = provider3;
    }

    @Override
    public final RouteDetailsNavigator get() {
        // No caching: every call returns a new navigator.
        return new RouteDetailsNavigator(this.rootNavigator.get(), this.activity.get(), this.taxiManager.get());
    }

    public static RouteDetailsNavigator_Factory create(Provider<RootNavigator> provider, Provider<FragmentActivity> provider2, Provider<TaxiManager> provider3) {
        return new RouteDetailsNavigator_Factory(provider, provider2, provider3);
    }
}
